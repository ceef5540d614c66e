// Stand-in for the game: an NBT float.
package net.minecraft.nbt;

public final class FloatTag implements Tag {
    final float value;

    private FloatTag(float value) {
        this.value = value;
    }

    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        return value + "f";
    }
}

// Stand-in for the game: a piece of armour.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public int getDefense() {
        return material.m_7366_(type);
    }

    public enum Type {
        /**
         * The game also has helmets, chestplates and leggings.
         */
        BOOTS
    }
}

// Stand-in for the game: an NBT compound, a map of named tags.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * A TreeMap, so keys and toString come out sorted, unlike the game's HashMap-backed compound.
     */
    private final Map<String, Tag> tags = new TreeMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag.getId() >= 1 && tag.getId() <= 6);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    @Override
    public Tag copy() {
        return m_6426_();
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /**
     * Takes no element type; the game's getList also gives an empty list when the elements are
     * another type.
     */
    public ListTag getList(String key) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new ValueTag((byte) 8, value));
    }

    public String m_128461_(String key) {
        return m_128425_(key, 8) ? (String) ((ValueTag) tags.get(key)).value() : "";
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new ValueTag((byte) 1, (byte) (value ? 1 : 0)));
    }

    public boolean m_128471_(String key) {
        return number(tags.get(key)) != 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new ValueTag((byte) 3, value));
    }

    public int getInt(String key) {
        // Casting truncates, so a stored -1.5 gives -1; the game's double and float tags floor it
        // to -2.
        return (int) number(tags.get(key));
    }

    public void m_128347_(String key, double value) {
        tags.put(key, DoubleTag.m_128500_(value));
    }

    public double m_128459_(String key) {
        return number(tags.get(key));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, FloatTag.m_128566_(value));
    }

    public float m_128457_(String key) {
        return (float) number(tags.get(key));
    }

    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        tags.put(key, new ValueTag((byte) 11, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public boolean m_128403_(String key) {
        return m_128425_(key, 11) && ((int[]) ((ValueTag) tags.get(key)).value()).length == 4;
    }

    public UUID m_128342_(String key) {
        int[] parts = (int[]) ((ValueTag) tags.get(key)).value();
        return new UUID((long) parts[0] << 32 | parts[1] & 0xFFFFFFFFL, (long) parts[2] << 32 | parts[3] & 0xFFFFFFFFL);
    }

    static double number(Tag tag) {
        if (tag instanceof DoubleTag d) {
            return d.value;
        }
        if (tag instanceof FloatTag f) {
            return f.value;
        }
        return tag instanceof ValueTag v && v.value() instanceof Number n ? n.doubleValue() : 0;
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}

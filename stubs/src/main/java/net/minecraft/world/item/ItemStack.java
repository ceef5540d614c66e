// Stand-in for the game: a stack of one item kind with its damage and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item.asItem(), 1);
    }

    private ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return getItem() == other;
    }

    public int m_41773_() {
        return damage;
    }

    /**
     * The damage lives in a field outside the tag, while the game stores it in the tag under
     * Damage.
     */
    public void m_41721_(int value) {
        damage = Math.max(0, value);
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag newTag) {
        tag = newTag;
    }

    public Component getHoverName() {
        return Component.m_237115_(getItem().getDescriptionId());
    }

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(getItem()) + " x" + (m_41619_() ? 0 : count) + " damage " + damage
                + " tag " + (tag == null ? "none" : tag);
    }
}

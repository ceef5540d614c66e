// Stand-in for the game: the vanilla items the host provides.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    /**
     * Air is a block item here, while the game uses a separate air item class.
     */
    public static final Item AIR = new BlockItem(Blocks.f_50016_, new Item.Properties());
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
    public static final Item f_42751_ = new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    public static final Item f_42116_ = new BlockItem(Blocks.COMMAND_BLOCK, new Item.Properties().m_41497_(Rarity.EPIC));
    public static final Item f_42352_ = new Item(new Item.Properties().m_41497_(Rarity.EPIC));
    public static final Item ZOMBIE_SPAWN_EGG = new SpawnEggItem(EntityType.ZOMBIE, 0x00AFAF, 0x799C65, new Item.Properties());
    public static final Item WOLF_SPAWN_EGG = new SpawnEggItem(EntityType.WOLF, 0xD7D3D3, 0xCEAF96, new Item.Properties());

    private Items() {
    }
}

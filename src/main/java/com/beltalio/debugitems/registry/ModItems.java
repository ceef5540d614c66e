/*
 * Registers every item of the mod under debugitems: block items for the four screens and the sky
 * block, and one item for each tool class. Block items take debugBlockProperties and tools take
 * debugProperties, which differ only by m_41487_(1); each supplier builds fresh properties. The
 * block item suppliers call get on ModBlocks entries, which relies on Forge registering blocks
 * before items. register must attach the DeferredRegister to the mod event bus before the registry
 * events fire.
 */
package com.beltalio.debugitems.registry;

import com.beltalio.debugitems.item.CopyingSpawnEggItem;
import com.beltalio.debugitems.item.EntityInspectorItem;
import com.beltalio.debugitems.item.EntityLocatorItem;
import com.beltalio.debugitems.item.ImmortalityBootsItem;
import com.beltalio.debugitems.item.MobDespawnerItem;
import com.beltalio.debugitems.item.MobKillerItem;
import com.beltalio.debugitems.item.MountingSaddleItem;
import com.beltalio.debugitems.item.PauseHammerItem;
import com.beltalio.debugitems.item.RejuvenatorItem;
import com.beltalio.debugitems.item.ReplacingPickItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "debugitems");

    /**
     * Each BlockItem wraps the ModBlocks entry registered under the same name, so an item and its
     * block share one id.
     */
    public static final RegistryObject<Item> GREEN_SCREEN =
            ITEMS.register("green_screen",
                    () -> new BlockItem(ModBlocks.GREEN_SCREEN.get(), debugBlockProperties()));

    public static final RegistryObject<Item> BLUE_SCREEN =
            ITEMS.register("blue_screen",
                    () -> new BlockItem(ModBlocks.BLUE_SCREEN.get(), debugBlockProperties()));

    public static final RegistryObject<Item> WHITE_SCREEN =
            ITEMS.register("white_screen",
                    () -> new BlockItem(ModBlocks.WHITE_SCREEN.get(), debugBlockProperties()));

    public static final RegistryObject<Item> SKY_BLOCK =
            ITEMS.register("sky_block",
                    () -> new BlockItem(ModBlocks.SKY_BLOCK.get(), debugBlockProperties()));

    public static final RegistryObject<Item> ENTITY_LOCATOR =
            ITEMS.register("entity_locator", () -> new EntityLocatorItem(debugProperties()));

    public static final RegistryObject<Item> MOB_KILLER =
            ITEMS.register("mob_killer", () -> new MobKillerItem(debugProperties()));

    public static final RegistryObject<Item> MOB_DESPAWNER =
            ITEMS.register("mob_despawner", () -> new MobDespawnerItem(debugProperties()));

    public static final RegistryObject<Item> PAUSE_HAMMER =
            ITEMS.register("pause_hammer", () -> new PauseHammerItem(debugProperties()));

    public static final RegistryObject<Item> ENTITY_INSPECTOR =
            ITEMS.register("entity_inspector", () -> new EntityInspectorItem(debugProperties()));

    public static final RegistryObject<Item> REJUVENATOR =
            ITEMS.register("rejuvenator", () -> new RejuvenatorItem(debugProperties()));

    public static final RegistryObject<Item> MOUNTING_SADDLE =
            ITEMS.register("mounting_saddle", () -> new MountingSaddleItem(debugProperties()));

    public static final RegistryObject<Item> COPYING_SPAWN_EGG =
            ITEMS.register("copying_spawn_egg", () -> new CopyingSpawnEggItem(debugProperties()));

    /**
     * The pick gets the same debugProperties as the other tools; its constructor adds the
     * NETHERITE tier on top.
     */
    public static final RegistryObject<Item> REPLACING_PICK =
            ITEMS.register("replacing_pick", () -> new ReplacingPickItem(debugProperties()));

    /**
     * Declared after the tools, but display order comes from the creative tab's list, not from
     * field order here.
     */
    public static final RegistryObject<Item> BLACK_SCREEN =
            ITEMS.register("black_screen",
                    () -> new BlockItem(ModBlocks.BLACK_SCREEN.get(), debugBlockProperties()));

    public static final RegistryObject<Item> IMMORTALITY_BOOTS =
            ITEMS.register("immortality_boots", () -> new ImmortalityBootsItem(debugProperties()));

    private ModItems() {
    }

    /**
     * Returns a fresh builder on each call; block items get no m_41487_ call, unlike the tools.
     */
    private static Item.Properties debugBlockProperties() {
        return new Item.Properties()
                .m_41497_(Rarity.EPIC)
                .m_41486_();
    }

    /**
     * Adds m_41487_(1) to the same rarity and m_41486_ chain that the block items use.
     */
    private static Item.Properties debugProperties() {
        return new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_();
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}

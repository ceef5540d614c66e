/*
 * Entry point of the mod. The loader builds it with its loading context, and the constructor hooks
 * the block-entity, block, item and creative-tab registries onto the mod event bus. It then adds a
 * listener that fills one existing creative tab with the mod's items.
 */
package com.beltalio.debugitems;

import com.beltalio.debugitems.registry.ModBlockEntities;
import com.beltalio.debugitems.registry.ModBlocks;
import com.beltalio.debugitems.registry.ModCreativeModeTabs;
import com.beltalio.debugitems.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DebugItems.MOD_ID)
public final class DebugItems {
    /**
     * The annotation and the client model location both use this identifier, so it must match the
     * mod's asset and registry namespace.
     */
    public static final String MOD_ID = "debugitems";

    public DebugItems(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        ModBlockEntities.register(modBus);
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModCreativeModeTabs.register(modBus);
        modBus.addListener(this::addCreativeTabItems);
    }

    /**
     * Called once for each tab as the creative tabs are built. Only the tab whose key matches
     * receives the fifteen items, in this listed order. Every other tab passes through unchanged.
     */
    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey().equals(CreativeModeTabs.f_256869_)) {
            event.accept(ModItems.MOB_KILLER);
            event.accept(ModItems.MOB_DESPAWNER);
            event.accept(ModItems.PAUSE_HAMMER);
            event.accept(ModItems.ENTITY_INSPECTOR);
            event.accept(ModItems.ENTITY_LOCATOR);
            event.accept(ModItems.REJUVENATOR);
            event.accept(ModItems.MOUNTING_SADDLE);
            event.accept(ModItems.COPYING_SPAWN_EGG);
            event.accept(ModItems.REPLACING_PICK);
            event.accept(ModItems.GREEN_SCREEN);
            event.accept(ModItems.BLUE_SCREEN);
            event.accept(ModItems.WHITE_SCREEN);
            event.accept(ModItems.SKY_BLOCK);
            event.accept(ModItems.IMMORTALITY_BOOTS);
            event.accept(ModItems.BLACK_SCREEN);
        }
    }
}

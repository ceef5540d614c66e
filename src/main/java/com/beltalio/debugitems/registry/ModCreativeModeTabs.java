/*
 * Registers one creative tab whose icon is a pause hammer stack and whose contents follow a fixed
 * order: the debug tools first, then the sky and screen blocks, with three vanilla items placed
 * among them. The icon and contents lambdas call get on ModItems and ModBlocks entries, which
 * works only because the tab builds them after those registries are filled. register attaches the
 * DeferredRegister to the given event bus.
 */
package com.beltalio.debugitems.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "debugitems");

    public static final RegistryObject<CreativeModeTab> DEBUG_ITEMS_TAB = CREATIVE_MODE_TABS.register("debug_items", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.debugitems.debug_items"))
            .m_257737_(() -> new ItemStack(ModItems.PAUSE_HAMMER.get()))
            .m_257501_((parameters, output) -> {
                // Entries appear in the order of these calls. Blocks are passed directly and show
                // up as the block items registered for them in ModItems.
                output.m_246326_(ModItems.PAUSE_HAMMER.get());
                output.m_246326_(ModItems.MOB_KILLER.get());
                output.m_246326_(ModItems.MOB_DESPAWNER.get());
                output.m_246326_(ModItems.REPLACING_PICK.get());
                output.m_246326_(ModItems.REJUVENATOR.get());
                output.m_246326_(ModItems.ENTITY_LOCATOR.get());
                output.m_246326_(ModItems.ENTITY_INSPECTOR.get());
                output.m_246326_(ModItems.MOUNTING_SADDLE.get());
                output.m_246326_(ModItems.COPYING_SPAWN_EGG.get());
                output.m_246326_(Items.f_42751_);
                output.m_246326_(ModItems.IMMORTALITY_BOOTS.get());

                output.m_246326_(ModBlocks.SKY_BLOCK.get());
                output.m_246326_(ModBlocks.WHITE_SCREEN.get());
                output.m_246326_(ModBlocks.BLUE_SCREEN.get());
                output.m_246326_(ModBlocks.GREEN_SCREEN.get());
                output.m_246326_(ModBlocks.BLACK_SCREEN.get());
                output.m_246326_(Items.f_42116_);
                output.m_246326_(Items.f_42352_);
            }).m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

/*
 * Registers two block entity types under the debugitems namespace through a DeferredRegister that
 * register attaches to the mod event bus. Each supplier calls get on ModBlocks entries, so it runs
 * only when the registry fires, after the blocks exist. One screen type is shared by all four
 * screen blocks, so ScreenBlockEntity serves each of them.
 */
package com.beltalio.debugitems.registry;

import com.beltalio.debugitems.block.entity.ScreenBlockEntity;
import com.beltalio.debugitems.block.entity.SkyBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "debugitems");

    public static final RegistryObject<BlockEntityType<SkyBlockEntity>> SKY_BLOCK =
            BLOCK_ENTITIES.register("sky_block",
                    () -> BlockEntityType.Builder.m_155273_(SkyBlockEntity::new, ModBlocks.SKY_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ScreenBlockEntity>> SCREEN_BLOCK =
            BLOCK_ENTITIES.register("screen_block",
                    () -> BlockEntityType.Builder.m_155273_(ScreenBlockEntity::new,
                            ModBlocks.GREEN_SCREEN.get(),
                            ModBlocks.BLUE_SCREEN.get(),
                            ModBlocks.WHITE_SCREEN.get(),
                            ModBlocks.BLACK_SCREEN.get()).m_58966_(null));

    private ModBlockEntities() {
    }

    /**
     * Must receive the mod event bus before its registry events fire, or neither type is ever
     * registered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}

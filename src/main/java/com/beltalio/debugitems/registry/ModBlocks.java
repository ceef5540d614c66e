/*
 * Declares the four screen blocks and the sky block in a DeferredRegister under debugitems, which
 * register attaches to the mod event bus. All four screens use ScreenBlock with identical
 * properties from screenProperties. The sky block uses SkyBlock with its own chain, which differs
 * by sound type and an extra m_222994_ call. ModItems, ModBlockEntities and the creative tab look
 * these entries up with get.
 */
package com.beltalio.debugitems.registry;

import com.beltalio.debugitems.block.ScreenBlock;
import com.beltalio.debugitems.block.SkyBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "debugitems");

    public static final RegistryObject<Block> GREEN_SCREEN =
            BLOCKS.register("green_screen", () -> new ScreenBlock(screenProperties()));

    public static final RegistryObject<Block> BLUE_SCREEN =
            BLOCKS.register("blue_screen", () -> new ScreenBlock(screenProperties()));

    public static final RegistryObject<Block> WHITE_SCREEN =
            BLOCKS.register("white_screen", () -> new ScreenBlock(screenProperties()));

    public static final RegistryObject<Block> BLACK_SCREEN =
            BLOCKS.register("black_screen", () -> new ScreenBlock(screenProperties()));

    public static final RegistryObject<Block> SKY_BLOCK =
            BLOCKS.register("sky_block", () -> new SkyBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56744_)
                    .m_60955_()
                    .m_222994_()
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)));

    private ModBlocks() {
    }

    /**
     * Builds a new Properties on each call, so each screen block gets its own instance instead of
     * sharing one builder.
     */
    private static BlockBehaviour.Properties screenProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_60978_(0.5F)
                .m_60918_(SoundType.f_56745_)
                .m_60955_()
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false);
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}

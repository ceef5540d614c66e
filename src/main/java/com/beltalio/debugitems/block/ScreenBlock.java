/*
 * A block with no rendered model that places a ScreenBlockEntity at its position. It lets skylight
 * through, uses full shade brightness and has an empty visual shape, so the standard block
 * renderer draws nothing of it.
 */
package com.beltalio.debugitems.block;

import com.beltalio.debugitems.block.entity.ScreenBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class ScreenBlock extends BaseEntityBlock {
    public ScreenBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // INVISIBLE skips model rendering, but the block entity is still created and tracked on
        // the client.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ScreenBlockEntity(pos, state);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        // 1.0F is full brightness, so this block does not darken its neighbours' faces through
        // ambient occlusion.
        return 1.0F;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only the visual shape is emptied; the collision shape is not overridden here and keeps
        // the base block's behaviour.
        return Shapes.m_83040_();
    }
}

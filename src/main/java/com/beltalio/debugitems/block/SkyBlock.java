/*
 * An invisible block that carries a boolean CLEAN state and a SkyBlockEntity. A sneaking player
 * with an empty hand flips CLEAN on the server. The server writes the new state back and shows a
 * translated status message in the action bar, and the block update carries the new state to
 * clients. The rendering overrides match the screen block: no model, skylight passes through, full
 * shade brightness and an empty visual shape.
 */
package com.beltalio.debugitems.block;

import com.beltalio.debugitems.block.entity.SkyBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SkyBlock extends BaseEntityBlock {
    /**
     * Stored under the name "clean" in block state data; every placed block starts as false
     * through the default state set in the constructor.
     */
    public static final BooleanProperty CLEAN = BooleanProperty.m_61465_("clean");

    public SkyBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Setting CLEAN on the default state works only because the super constructor has already
        // run the builder below, which registers the property.
        m_49959_(f_49792_.m_61090_().m_61124_(CLEAN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(CLEAN);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                 BlockHitResult hit) {
        // Only a sneaking, empty-handed use toggles the clean state
        if (!player.m_6144_() || !player.m_21120_(hand).m_41619_()) {
            // PASS leaves the interaction to the held item or other handlers, so normal use of the
            // block is untouched.
            return InteractionResult.PASS;
        }

        if (!level.f_46443_) {
            // Example: a block at clean=false becomes clean=true and the "clean" message key is
            // shown; a second use flips it back and shows "unclean".
            boolean clean = !state.m_61143_(CLEAN);
            // Flag 3 both notifies neighbours and sends the change to clients, so client-side code
            // sees the new state.
            level.m_7731_(pos, state.m_61124_(CLEAN, clean), 3);
            player.m_5661_(Component.m_237115_(
                    clean ? "message.debugitems.sky_block.clean" : "message.debugitems.sky_block.unclean"), true);
        }
        // Gives success on the client and consume on the server, so both sides treat the use as
        // handled even though only the server changed anything.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SkyBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }
}

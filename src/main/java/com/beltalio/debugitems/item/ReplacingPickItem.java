/*
 * Copies one block and pastes it over another, keeping the copy as NBT keys on the held stack.
 * Breaking a block while m_6144_ is true, on the server, stores the block state, registry id,
 * display name and any block entity data under the four key constants. Using the item on a block
 * with m_6144_ true clears the target, places the stored state and loads the saved block entity
 * data at the new position. Using it in the air with a copy held removes the four keys.
 * hasCopiedBlock looks only for the stored state, and it gates pasting, clearing, the glint
 * override and the tooltip line.
 */
package com.beltalio.debugitems.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ReplacingPickItem extends TieredItem {
    /**
     * The four keys share the stack tag with anything else it holds; clearCopiedBlock removes
     * exactly these and drops the tag only when nothing else is left.
     */
    private static final String COPIED_STATE = "debugitems_copied_block_state";
    private static final String COPIED_BLOCK_ENTITY = "debugitems_copied_block_entity";
    private static final String COPIED_BLOCK_ID = "debugitems_copied_block_id";
    private static final String COPIED_BLOCK_NAME = "debugitems_copied_block_name";

    public ReplacingPickItem(Item.Properties properties) {
        super(Tiers.NETHERITE, properties);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        // Returning true from this Forge hook stops the block from breaking, so the pick never
        // breaks a block in either mode; with m_6144_ false it simply does nothing.
        if (!player.m_6144_()) {
            return true;
        }

        // Only a server level records the copy; on the client the method reaches the same true
        // result without touching the tag.
        if (player.m_9236_() instanceof ServerLevel level) {
            BlockState state = level.m_8055_(pos);
            // States for which m_60795_ holds are not copied, and any earlier copy stays on the
            // stack unchanged.
            if (state.m_60795_()) {
                return true;
            }

            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
            if (blockId == null) {
                player.m_5661_(Component.m_237113_("That block could not be identified.")
                        .m_130940_(ChatFormatting.RED), true);
                return true;
            }

            // The tag is created if absent, and each key is overwritten, so a new copy replaces
            // the previous one rather than merging with it.
            CompoundTag tag = itemStack.m_41784_();
            tag.m_128365_(COPIED_STATE, NbtUtils.m_129202_(state));
            tag.m_128359_(COPIED_BLOCK_ID, blockId.toString());
            tag.m_128359_(COPIED_BLOCK_NAME, state.m_60734_().m_49954_().getString());

            // The entity key is removed when there is no block entity or its save throws;
            // otherwise data saved from an earlier copy would later be pasted with this unrelated
            // state.
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) {
                try {
                    tag.m_128365_(COPIED_BLOCK_ENTITY, blockEntity.m_187480_());
                } catch (Exception ignored) {
                    tag.m_128473_(COPIED_BLOCK_ENTITY);
                    player.m_5661_(Component.m_237113_("Copied the block, but its stored data could not be read.")
                            .m_130940_(ChatFormatting.YELLOW), true);
                }
            } else {
                tag.m_128473_(COPIED_BLOCK_ENTITY);
            }
            player.m_150109_().m_6596_();

            player.m_5661_(Component.m_237113_("Copied ")
                    .m_130940_(ChatFormatting.GOLD)
                    .m_7220_(state.m_60734_().m_49954_()), true);
        }
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // A null player or m_6144_ false returns PASS, so normal use of the clicked block goes
        // ahead.
        if (player == null || !player.m_6144_()) {
            return InteractionResult.PASS;
        }

        // The client side reports SUCCESS without acting; all work below runs on the server, which
        // is why the level can be cast to ServerLevel.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = context.m_43722_();
        if (!hasCopiedBlock(stack)) {
            player.m_5661_(Component.m_237113_("Copy a block with crouch-left-click first.")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return InteractionResult.CONSUME;
        }

        ServerLevel level = (ServerLevel) context.m_43725_();
        // hasCopiedBlock has already shown that the tag exists and holds the state compound, so
        // the tag is not null here.
        CompoundTag tag = stack.m_41783_();
        // The id is checked before the state is read, so a copy whose block has left the registry
        // gets its own message instead of a state load failure.
        ResourceLocation blockId = ResourceLocation.m_135820_(tag.m_128461_(COPIED_BLOCK_ID));
        if (blockId == null || ForgeRegistries.BLOCKS.getValue(blockId) == null) {
            player.m_5661_(Component.m_237113_("The copied block is no longer registered.")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        BlockState copiedState;
        try {
            // The stored state is rebuilt against the level's block registry lookup; any exception
            // leaves the world untouched and returns CONSUME.
            copiedState = NbtUtils.m_247651_(
                    level.m_246945_(Registries.f_256747_),
                    tag.m_128469_(COPIED_STATE));
        } catch (Exception ignored) {
            player.m_5661_(Component.m_237113_("The copied block state could not be loaded.")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        BlockPos pos = context.m_8083_();

        // Clear the target to air first (flags 18: notify clients, skip neighbour shape updates).
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 18);
        // Flags 3 make the real placement with the usual block and client updates. A false result
        // is still accepted when the position already holds copiedState.
        boolean placed = level.m_7731_(pos, copiedState, 3);
        if (!placed && !level.m_8055_(pos).equals(copiedState)) {
            player.m_5661_(Component.m_237113_("The copied block could not be placed.")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        // Type 10 is the NBT compound id, so the restore runs only when a compound was saved. The
        // stored tag gets x, y and z set to the target, so it loads for this position and not the
        // one it was copied from.
        if (tag.m_128425_(COPIED_BLOCK_ENTITY, 10)) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity == null) {
                player.m_5661_(Component.m_237113_("Block placed, but its stored data could not be restored.")
                        .m_130940_(ChatFormatting.YELLOW), true);
            } else {
                CompoundTag blockEntityTag = tag.m_128469_(COPIED_BLOCK_ENTITY).m_6426_();
                blockEntityTag.m_128405_("x", pos.m_123341_());
                blockEntityTag.m_128405_("y", pos.m_123342_());
                blockEntityTag.m_128405_("z", pos.m_123343_());
                try {
                    // m_6596_ and the m_7260_ call, with copiedState as both the old and new
                    // state, sit inside the same try, so if loading throws they are skipped and
                    // the block stays placed without its data.
                    blockEntity.m_142466_(blockEntityTag);
                    blockEntity.m_6596_();
                    level.m_7260_(pos, copiedState, copiedState, 3);
                } catch (Exception ignored) {
                    player.m_5661_(Component.m_237113_("Block placed, but its stored data was rejected.")
                            .m_130940_(ChatFormatting.YELLOW), true);
                }
            }
        }

        // The success message uses the display name stored at copy time, not a fresh lookup of the
        // placed block.
        player.m_5661_(Component.m_237113_("Replaced target with ")
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(Component.m_237113_(tag.m_128461_(COPIED_BLOCK_NAME))), true);
        return InteractionResult.CONSUME;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // With m_6144_ true and a copy held, only the server removes the keys; both sides return a
        // holder built from the level's f_46443_ flag. In every other case the call passes through
        // m_19098_.
        if (player.m_6144_() && hasCopiedBlock(stack)) {
            if (!level.f_46443_) {
                clearCopiedBlock(stack);
                player.m_150109_().m_6596_();
                player.m_5661_(Component.m_237113_("Copied block cleared.")
                        .m_130940_(ChatFormatting.YELLOW), true);
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // A held copy forces true; otherwise the parent class decides.
        return hasCopiedBlock(stack) || super.m_5812_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level,
                        List<Component> tooltip,
                        TooltipFlag flag) {
        // Three translated lines always appear; a line with the stored name and id follows only
        // when a copy is held, and the parent's lines come after it.
        tooltip.add(Component.m_237115_("item.debugitems.replacing_pick.tooltip.copy")
                .m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.debugitems.replacing_pick.tooltip.paste")
                .m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.debugitems.replacing_pick.tooltip.warning")
                .m_130940_(ChatFormatting.RED));
        if (hasCopiedBlock(stack)) {
            CompoundTag tag = stack.m_41783_();
            tooltip.add(Component.m_237113_("Copied: " + tag.m_128461_(COPIED_BLOCK_NAME)
                    + " [" + tag.m_128461_(COPIED_BLOCK_ID) + "]").m_130940_(ChatFormatting.GOLD));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }

    private static boolean hasCopiedBlock(ItemStack stack) {
        // Only the state compound (type 10) is checked; the id and name keys are assumed to be
        // there because the copy step writes them together with the state.
        return stack.m_41782_() && stack.m_41783_().m_128425_(COPIED_STATE, 10);
    }

    private static void clearCopiedBlock(ItemStack stack) {
        if (!stack.m_41782_()) {
            return;
        }
        CompoundTag tag = stack.m_41783_();
        tag.m_128473_(COPIED_STATE);
        tag.m_128473_(COPIED_BLOCK_ENTITY);
        tag.m_128473_(COPIED_BLOCK_ID);
        tag.m_128473_(COPIED_BLOCK_NAME);
        // If the four keys were all the tag held, the tag is set to null so the stack carries no
        // empty tag.
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
    }
}

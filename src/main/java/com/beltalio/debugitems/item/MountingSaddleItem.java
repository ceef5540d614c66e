/*
 * Stores a chosen mount on the item stack and later seats another mob on it. On the server, a
 * left-click on a living mob, or on a multipart piece whose parent is living, writes the mount's
 * UUID, display name and dimension id into the stack's tag. A right-click on a second mob reads
 * that tag back and looks the mount up by UUID in the player's current server level. It then runs
 * a chain of rejections (player rider, other dimension, not loaded, self, passenger loops) and
 * force-mounts. A selection must exist before the right-click does anything, and a crouching use
 * clears it; the same tag also drives the glint and the tooltip line.
 */
package com.beltalio.debugitems.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

/**
 * Mobs-only utility:
 *
 * <pre>
 * Left-click:
 *   select this mob or boss part as the mount.
 *
 * Right-click another mob:
 *   make the clicked mob ride the selected mount.
 *
 * Crouch-use:
 *   clear the selection.
 * </pre>
 */
public final class MountingSaddleItem extends Item {
    /**
     * All three keys are written together on selection and removed together in clearSelection.
     * hasSelection looks only at the UUID key, so that key alone decides whether a selection
     * exists.
     */
    private static final String SELECTED_UUID = "debugitems_selected_mount_uuid";
    private static final String SELECTED_NAME = "debugitems_selected_mount_name";
    private static final String SELECTED_DIMENSION = "debugitems_selected_mount_dimension";

    public MountingSaddleItem(Properties properties) {
        super(properties);
    }

    /**
     * Returning true stops the normal attack, so selecting deals no damage. Returning false for
     * targets that are not living lets the hit go ahead as usual. A player target is refused but
     * still returns true, cancelling the hit.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
        // A hit on a boss part resolves to the parent, so the parent's UUID is stored and the
        // later UUID lookup finds the whole mob.
        LivingEntity mount = findLivingTarget(target);

        if (mount == null) {
            return false;
        }

        if (mount instanceof Player) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(
                        Component.m_237113_("Players cannot be selected as mounts.")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }

            return true;
        }

        // Only the server writes the tag and sends the action-bar message. The client also returns
        // true, so both sides cancel the attack. A new selection simply overwrites the previous
        // one.
        if (!player.m_9236_().f_46443_) {
            CompoundTag tag = stack.m_41784_();

            tag.m_128362_(SELECTED_UUID, mount.m_20148_());
            tag.m_128359_(SELECTED_NAME, mount.m_5446_().getString());
            // The dimension key's location is kept as a string so the right-click can compare it
            // as plain text with the player's current level.
            tag.m_128359_(
                    SELECTED_DIMENSION,
                    mount.m_9236_().m_46472_().m_135782_().toString()
            );

            player.m_5661_(
                    Component.m_237113_("Selected mount: ")
                            .m_130940_(ChatFormatting.GOLD)
                            .m_7220_(mount.m_5446_()),
                    true
            );
        }

        return true;
    }

    /**
     * The entity the player uses the item on becomes the rider. PASS for a player rider leaves the
     * normal interaction untouched. After the client check, every server outcome returns CONSUME,
     * including each rejection.
     */
    @Override
    public InteractionResult m_6880_(
            ItemStack stack,
            Player player,
            LivingEntity rider,
            InteractionHand hand
    ) {
        if (rider instanceof Player) {
            return InteractionResult.PASS;
        }

        // The client answers SUCCESS without looking at the selection, because the tag checks and
        // the mounting happen only on the server.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (!hasSelection(stack)) {
            player.m_5661_(
                    Component.m_237113_("Select a mount with left-click first.")
                            .m_130940_(ChatFormatting.YELLOW),
                    true
            );

            return InteractionResult.CONSUME;
        }

        // The cast holds because the client side has already returned above.
        ServerLevel level = (ServerLevel) player.m_9236_();
        CompoundTag tag = stack.m_41783_();

        String currentDimension = level.m_46472_().m_135782_().toString();
        String selectedDimension = tag.m_128461_(SELECTED_DIMENSION);

        // If the mount was picked in one dimension and the rider is clicked in another, the two id
        // strings differ and the method stops here before any lookup.
        if (!currentDimension.equals(selectedDimension)) {
            player.m_5661_(
                    Component.m_237113_("The selected mount is in another dimension.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );

            return InteractionResult.CONSUME;
        }

        UUID selectedUuid = tag.m_128342_(SELECTED_UUID);
        // The lookup searches only this server level. An unloaded mount yields no LivingEntity,
        // and the pattern below then fails; it also binds mount for the later checks.
        Entity selected = level.m_8791_(selectedUuid);

        // An entity that is dead but still present, or already removed, is treated like a missing
        // one.
        if (
                !(selected instanceof LivingEntity mount)
                        || !mount.m_6084_()
                        || mount.m_213877_()
        ) {
            player.m_5661_(
                    Component.m_237113_("The selected mount is not currently loaded.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );

            return InteractionResult.CONSUME;
        }

        // This is an identity check on the resolved objects. It catches clicking the selected mob
        // a second time.
        if (mount == rider) {
            player.m_5661_(
                    Component.m_237113_("An entity cannot ride itself.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );

            return InteractionResult.CONSUME;
        }

        // This case rejects the pair when the mount already rides somewhere on the rider's stack.
        // Example: the rider A carries B and the mount is B, so containsPassenger(A, B) is true;
        // seating A on B would close a cycle.
        if (containsPassenger(rider, mount)) {
            player.m_5661_(
                    Component.m_237113_("That would create a passenger loop.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );

            return InteractionResult.CONSUME;
        }

        // This is the reverse case: the rider already sits somewhere on the mount's stack. Nothing
        // is mounted, and the selection is dropped as if the job were done.
        if (containsPassenger(mount, rider)) {
            player.m_5661_(
                    Component.m_237113_("That rider is already part of this mount stack.")
                            .m_130940_(ChatFormatting.YELLOW),
                    true
            );

            clearSelection(stack);
            return InteractionResult.CONSUME;
        }

        /*
         * The ride is forced, but the combination can still be rejected.
         */
        rider.m_8127_();

        // stopRiding just above detaches the rider from any current vehicle first. The selection
        // is cleared only on success, so after a rejected pair the same mount can be tried with
        // another rider.
        boolean mounted = rider.m_7998_(mount, true);

        if (mounted) {
            player.m_5661_(
                    Component.m_237113_("Mounted ")
                            .m_130940_(ChatFormatting.GREEN)
                            .m_7220_(rider.m_5446_())
                            .m_7220_(Component.m_237113_(" onto "))
                            .m_7220_(mount.m_5446_()),
                    true
            );

            clearSelection(stack);
        } else {
            player.m_5661_(
                    Component.m_237113_("That mounting combination was rejected.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );
        }

        return InteractionResult.CONSUME;
    }

    /**
     * A crouching use while a selection exists clears it. sidedSuccess gives SUCCESS on the client
     * and CONSUME on the server. Without crouching or without a selection, the use passes.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_() && hasSelection(stack)) {
            if (!level.f_46443_) {
                clearSelection(stack);

                player.m_5661_(
                        Component.m_237113_("Mount selection cleared.")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }

            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // A stored selection makes the stack glint, which shows that a mount is held.
        return hasSelection(stack) || super.m_5812_(stack);
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        tooltip.add(
                Component.m_237115_("item.debugitems.mounting_saddle.tooltip.mount")
                        .m_130940_(ChatFormatting.YELLOW)
        );

        tooltip.add(
                Component.m_237115_("item.debugitems.mounting_saddle.tooltip.rider")
                        .m_130940_(ChatFormatting.RED)
        );

        tooltip.add(
                Component.m_237115_("item.debugitems.mounting_saddle.tooltip.clear")
                        .m_130940_(ChatFormatting.RED)
        );

        // This shows the name and dimension text saved at selection time. They are not refreshed
        // if the mount is renamed or travels afterwards.
        if (hasSelection(stack)) {
            CompoundTag tag = stack.m_41783_();

            tooltip.add(
                    Component.m_237113_(
                            "Selected: "
                                    + tag.m_128461_(SELECTED_NAME)
                                    + " ["
                                    + tag.m_128461_(SELECTED_DIMENSION)
                                    + "]"
                    ).m_130940_(ChatFormatting.GOLD)
            );
        }

        super.m_7373_(stack, level, tooltip, flag);
    }

    private static boolean hasSelection(ItemStack stack) {
        // hasTag is checked first so getTag is only read on a stack that has a tag.
        return stack.m_41782_()
                && stack.m_41783_().m_128403_(SELECTED_UUID);
    }

    /**
     * Only the three selection keys are removed, and any other tag data stays. If nothing else
     * remains, the tag is set to null so the stack carries no empty tag.
     */
    private static void clearSelection(ItemStack stack) {
        if (!stack.m_41782_()) {
            return;
        }

        CompoundTag tag = stack.m_41783_();

        tag.m_128473_(SELECTED_UUID);
        tag.m_128473_(SELECTED_NAME);
        tag.m_128473_(SELECTED_DIMENSION);

        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
    }

    /**
     * Depth-first search through the passenger tree below root, not counting root itself. Example:
     * A carries B and B carries C; containsPassenger(A, C) visits B, recurses into B and matches
     * C. It returns false when root has no passengers.
     */
    private static boolean containsPassenger(Entity root, Entity searchedFor) {
        for (Entity passenger : root.m_20197_()) {
            if (passenger == searchedFor) {
                return true;
            }

            if (containsPassenger(passenger, searchedFor)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves normal living entities as well as Forge multipart children.
     */
    private static LivingEntity findLivingTarget(Entity target) {
        if (target instanceof LivingEntity living) {
            return living;
        }

        // A Forge multipart piece counts only if its parent is living; anything else yields null,
        // and the caller lets the hit proceed.
        if (
                target instanceof PartEntity<?> part
                        && part.getParent() instanceof LivingEntity living
        ) {
            return living;
        }

        return null;
    }
}

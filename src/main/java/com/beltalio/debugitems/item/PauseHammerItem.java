/*
 * Pauses living non-player mobs in one of two modes on a server-side left-click. A plain hit
 * toggles a soft pause: Slowness X is applied, and a flag plus any earlier Slowness are saved in
 * the entity's Forge persistent data so release can restore the earlier effect. A crouching hit
 * toggles complete stasis through StasisHandler. Each mode releases the other before switching on,
 * so this item does not leave an entity in both. releaseSoftPause and isSoftPaused are public so
 * other code, such as the rejuvenator's reboot, can query or undo the soft pause.
 */
package com.beltalio.debugitems.item;

import com.beltalio.debugitems.event.StasisHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Creature Pauser.
 *
 * <pre>
 * Left-click:
 *   AI-active pause (Slowness X) for mobs and bosses.
 *
 * Crouch-left-click:
 *   Complete stasis. Useful for creatures that resist ordinary slowness.
 *
 * Left-click a paused mob again:
 *   Release the pause.
 * </pre>
 */
public final class PauseHammerItem extends TieredItem {
    /**
     * These are keys in the entity's persistent data: a boolean marking the soft pause, and a
     * compound holding the Slowness effect that the pause replaced.
     */
    private static final String SOFT_PAUSED = "debugitems_soft_paused";
    private static final String SAVED_SLOWNESS = "debugitems_saved_slowness";

    public PauseHammerItem(Properties properties) {
        super(Tiers.NETHERITE, properties);
    }

    /**
     * Players are refused but still return true, which cancels the hit. Only entities that are
     * themselves living are handled; anything else returns false and the ordinary attack goes
     * ahead. The client just returns true, and all state changes happen on the server.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
        if (target instanceof Player) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(
                        Component.m_237113_("Creature Pauser does not pause players.")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }

            return true;
        }

        if (!(target instanceof LivingEntity livingTarget)) {
            return false;
        }

        if (player.m_9236_().f_46443_) {
            return true;
        }

        if (player.m_6144_()) {
            toggleHardMode(player, livingTarget);
        } else {
            toggleSoftMode(player, livingTarget);
        }

        return true;
    }

    private static void toggleHardMode(Player player, LivingEntity target) {
        // A second crouch-hit on an entity in stasis only turns stasis off. It does not fall
        // through to start a soft pause.
        if (StasisHandler.isInStasis(target)) {
            StasisHandler.toggleStasis(target);

            showState(
                    player,
                    target,
                    "Stasis released for ",
                    ChatFormatting.GREEN
            );

            return;
        }

        // Releasing first restores the saved Slowness and clears both keys, so the entity enters
        // stasis with only one pause active.
        if (isSoftPaused(target)) {
            releaseSoftPause(target);
        }

        StasisHandler.toggleStasis(target);

        showState(
                player,
                target,
                "Complete stasis enabled for ",
                ChatFormatting.LIGHT_PURPLE
        );
    }

    private static void toggleSoftMode(Player player, LivingEntity target) {
        // A soft-paused target is only released here. This means applySoftPause never runs on an
        // entity that already carries the pause, so the saved Slowness is never the pause itself.
        if (isSoftPaused(target)) {
            releaseSoftPause(target);

            showState(
                    player,
                    target,
                    "AI-active pause released for ",
                    ChatFormatting.GREEN
            );

            return;
        }

        /*
         * If the entity is in complete stasis, release it first
         * so the soft pause replaces it.
         */
        if (StasisHandler.isInStasis(target)) {
            StasisHandler.toggleStasis(target);
        }

        if (applySoftPause(target, player)) {
            showState(
                    player,
                    target,
                    "AI-active pause enabled for ",
                    ChatFormatting.AQUA
            );
        } else {
            player.m_5661_(
                    Component.m_237113_(
                                    "That creature resisted Slowness X. "
                                            + "Use crouch-hit for complete stasis."
                            )
                            .m_130940_(ChatFormatting.YELLOW),
                    true
            );
        }
    }

    /**
     * Reads the flag written by applySoftPause. A missing key reads as false, so entities this
     * item never touched count as not paused.
     */
    public static boolean isSoftPaused(LivingEntity entity) {
        return entity.getPersistentData()
                .m_128471_(SOFT_PAUSED);
    }

    /**
     * Applies Slowness X and stores the creature's previous Slowness state.
     */
    private static boolean applySoftPause(LivingEntity target, Player player) {
        CompoundTag data = target.getPersistentData();

        MobEffectInstance previous =
                target.m_21124_(MobEffects.f_19597_);

        // The earlier Slowness is saved as a compound so release can rebuild it. For example, a
        // mob with Slowness II from another source gets it back after the pause. With no Slowness
        // present nothing is saved, and release only removes the pause.
        if (previous != null) {
            data.m_128365_(
                    SAVED_SLOWNESS,
                    previous.m_19555_(new CompoundTag())
            );
        }

        MobEffectInstance pause = new MobEffectInstance(
                MobEffects.f_19597_,
                Integer.MAX_VALUE,
                9,       // Slowness X
                false,   // not ambient
                false,   // no particles
                false    // no HUD icon
        );

        // addEffect, with the player as source, can refuse the effect, and the flag is set only on
        // success. On refusal the saved entry is deleted so a stale copy cannot be restored later.
        boolean applied = target.m_147207_(pause, player);

        if (applied) {
            data.m_128379_(SOFT_PAUSED, true);
            return true;
        }

        data.m_128473_(SAVED_SLOWNESS);
        return false;
    }

    /**
     * Removes the soft pause and restores previous Slowness if one existed.
     */
    public static boolean releaseSoftPause(LivingEntity target) {
        CompoundTag data = target.getPersistentData();

        // Without the flag nothing is removed, so Slowness from other sources is left alone. The
        // false result tells callers that no pause was active.
        if (!data.m_128471_(SOFT_PAUSED)) {
            return false;
        }

        // Slowness X is removed before the saved effect is re-added, so the restored effect does
        // not merge into the still-present stronger one.
        target.m_21195_(MobEffects.f_19597_);

        // The effect is restored only when the key holds the tag type written by save. If load
        // still gives null, only the pause is removed.
        if (data.m_128425_(SAVED_SLOWNESS, 10)) {
            MobEffectInstance previous =
                    MobEffectInstance.m_19560_(
                            data.m_128469_(SAVED_SLOWNESS)
                    );

            if (previous != null) {
                target.m_7292_(previous);
            }
        }

        // Both keys are cleared whatever was restored, so the next plain hit starts a fresh pause.
        data.m_128473_(SOFT_PAUSED);
        data.m_128473_(SAVED_SLOWNESS);

        return true;
    }

    /**
     * Sends an action-bar message made of a coloured prefix followed by the target's display name.
     */
    private static void showState(
            Player player,
            LivingEntity target,
            String prefix,
            ChatFormatting color
    ) {
        player.m_5661_(
                Component.m_237113_(prefix)
                        .m_130940_(color)
                        .m_7220_(target.m_5446_()),
                true
        );
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        tooltip.add(
                Component.m_237115_(
                                "item.debugitems.pause_hammer.tooltip.soft"
                        )
                        .m_130940_(ChatFormatting.YELLOW)
        );

        tooltip.add(
                Component.m_237115_(
                                "item.debugitems.pause_hammer.tooltip.stasis"
                        )
                        .m_130940_(ChatFormatting.RED)
        );

        super.m_7373_(stack, level, tooltip, flag);
    }
}

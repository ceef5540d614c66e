/*
 * Heals or resets living non-player mobs on a server-side left-click, resolving multipart pieces
 * to their living parent. A plain hit sets health to the maximum. A crouching hit runs reboot,
 * which undoes the soft pause and stasis set by the other items, strips effects, fire, freezing,
 * air loss, absorption, motion and combat links, and then restores full health. Both paths end
 * with particles and a sound whose size and pitch depend on whether the player crouches. Players
 * and entities that are dead or dying are refused, and every handled hit returns true to cancel
 * the normal attack.
 */
package com.beltalio.debugitems.item;

import com.beltalio.debugitems.event.StasisHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * Full heal by default.
 *
 * Crouch-left-click performs a reboot:
 * <pre>
 * - releases pauses and stasis
 * - clears fire, freezing and status effects
 * - clears targets, anger and brain memories
 * - resets movement
 * - restores full health
 * </pre>
 */
public final class RejuvenatorItem extends TieredItem {
    public RejuvenatorItem(Properties properties) {
        super(Tiers.NETHERITE, properties);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
        // Parts are resolved first so that the player check, the heal and the effects all apply to
        // the parent boss rather than to the piece that was hit.
        LivingEntity livingTarget = findLivingTarget(target);

        if (livingTarget == null) {
            return false;
        }

        if (livingTarget instanceof Player) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(
                        Component.m_237113_("The Rejuvenator does not affect players.")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }

            return true;
        }

        if (player.m_9236_().f_46443_) {
            return true;
        }

        // isDeadOrDying catches a mob whose health has already reached zero, so it is not healed
        // back during its death.
        if (!livingTarget.m_6084_() || livingTarget.m_21224_()) {
            player.m_5661_(
                    Component.m_237113_("That entity is already dead.")
                            .m_130940_(ChatFormatting.RED),
                    true
            );

            return true;
        }

        if (player.m_6144_()) {
            reboot(livingTarget);

            player.m_5661_(
                    Component.m_237113_("Rejuvenated and rebooted ")
                            .m_130940_(ChatFormatting.GOLD)
                            .m_7220_(livingTarget.m_5446_()),
                    true
            );
        } else {
            // For example, a mob at 3 of 20 health goes straight to 20.
            livingTarget.m_21153_(livingTarget.m_21233_());

            player.m_5661_(
                    Component.m_237113_("Rejuvenated ")
                            .m_130940_(ChatFormatting.GREEN)
                            .m_7220_(livingTarget.m_5446_()),
                    true
            );
        }

        // The crouch state is read again to choose a larger, lower-pitched effect for a reboot.
        showEffect(livingTarget, player.m_6144_());

        return true;
    }

    /**
     * Resets the target's transient state and restores full health.
     */
    private static void reboot(LivingEntity target) {
        // The soft pause is undone before the effect purge. Release puts back any saved Slowness,
        // and the purge below then clears it. Purging first would leave the flag set, so a later
        // release would re-add the saved effect.
        PauseHammerItem.releaseSoftPause(target);

        /*
         * Removes Debug Items' hard stasis.
         * Safe to call even if the target is not frozen.
         */
        StasisHandler.releaseIfInStasis(target);

        target.m_21219_();
        target.m_20095_();

        // Freezing, missing air and extra absorption hearts are all reset so only base health is
        // left.
        target.m_146917_(0);
        target.m_20301_(target.m_6062_());
        target.m_7911_(0.0F);

        target.f_19789_ = 0.0F;

        // Motion is zeroed and two hit-related tick counters are reset, so the mob does not keep
        // sliding or stay in its just-hit state.
        target.m_20256_(Vec3.f_82478_);
        target.f_19802_ = 0;
        target.f_20916_ = 0;

        // Clearing the last attacker and the last victim leaves no source for revenge targeting.
        target.m_6703_(null);
        target.m_6598_(null);
        target.m_21335_(null);

        // Navigation, target, aggression and brain memories exist only on Mob, so a plain
        // LivingEntity skips this block. Neutral mobs also have their anger stopped.
        if (target instanceof Mob mob) {
            mob.m_21573_().m_26573_();
            mob.m_6710_(null);
            mob.m_21561_(false);

            mob.m_6274_().m_21936_(MemoryModuleType.f_26372_);
            mob.m_6274_().m_21936_(MemoryModuleType.f_26334_);
            mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);

            if (mob instanceof NeutralMob neutralMob) {
                neutralMob.m_21662_();
            }
        }

        // Health is set last, after effects and absorption are gone, so the mob ends exactly at
        // its maximum health.
        target.m_21153_(target.m_21233_());
    }

    private static void showEffect(
            LivingEntity target,
            boolean extensiveReboot
    ) {
        // Effects are sent only from a server level. The cloud is centred at half the bounding-box
        // height; for a 2.0-tall mob it sits at y + 1.0. A reboot uses 30 particles and pitch 0.7,
        // while a plain heal uses 18 particles and pitch 1.2.
        if (target.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(
                    ParticleTypes.f_123748_,
                    target.m_20185_(),
                    target.m_20186_() + target.m_20206_() * 0.5D,
                    target.m_20189_(),
                    extensiveReboot ? 30 : 18,
                    0.35D,
                    0.5D,
                    0.35D,
                    0.08D
            );

            level.m_5594_(
                    null,
                    target.m_20183_(),
                    SoundEvents.f_144243_,
                    SoundSource.PLAYERS,
                    1.0F,
                    extensiveReboot ? 0.7F : 1.2F
            );
        }
    }

    private static LivingEntity findLivingTarget(Entity target) {
        if (target instanceof LivingEntity living) {
            return living;
        }

        // A Forge multipart piece resolves to its parent only if that parent is living; otherwise
        // the result is null and the hit is not handled.
        if (
                target instanceof PartEntity<?> part
                        && part.getParent() instanceof LivingEntity living
        ) {
            return living;
        }

        return null;
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        // The two usage lines come from translation keys and are added before the default tooltip
        // lines.
        tooltip.add(
                Component.m_237115_(
                                "item.debugitems.rejuvenator.tooltip.heal"
                        )
                        .m_130940_(ChatFormatting.YELLOW)
        );

        tooltip.add(
                Component.m_237115_(
                                "item.debugitems.rejuvenator.tooltip.reboot"
                        )
                        .m_130940_(ChatFormatting.RED)
        );

        super.m_7373_(stack, level, tooltip, flag);
    }
}

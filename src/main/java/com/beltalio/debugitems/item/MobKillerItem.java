/*
 * Left-clicking a living entity, or a part whose parent is living, kills it with a damage source
 * from ModDamageTypes.livingBane. The wielder is excluded. The item calls m_6598_, m_20331_(false)
 * and clears f_19802_, then applies Float.MAX_VALUE damage, with a forced-death fallback after it.
 * The message and all changes to the target happen only when f_46443_ is false.
 */
package com.beltalio.debugitems.item;

import com.beltalio.debugitems.damage.ModDamageTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.entity.PartEntity;

/**
 * Direct server-authoritative lethal weapon for any living entity other than the wielder.
 */
public final class MobKillerItem extends SwordItem {
    public MobKillerItem(final Properties properties) {
        super(Tiers.NETHERITE, 437_264, -2.4F, properties);
    }

    @Override
    public boolean onLeftClickEntity(final ItemStack stack, final Player player, final Entity target) {
        final LivingEntity actualTarget = findLivingTarget(target);
        if (actualTarget == null || actualTarget == player) {
            // Returning false when there is no living target, or the target is the wielder, lets
            // the normal attack handling proceed unchanged.
            return false;
        }

        if (!player.m_9236_().f_46443_) {
            final Component targetName = actualTarget.m_5446_();
            // The source is built once and reused by both the damage call and the fallback death,
            // so either path credits the same killer.
            final DamageSource source = ModDamageTypes.livingBane(player.m_9236_(), player);
            // All three steps run before m_6469_ so the damage call sees the updated state.
            actualTarget.m_6598_(player);
            actualTarget.m_20331_(false);
            actualTarget.f_19802_ = 0;
            actualTarget.m_6469_(source, Float.MAX_VALUE);
            // Force the kill if the damage alone did not finish the target
            if (!actualTarget.m_213877_() && !actualTarget.m_21224_()) {
                actualTarget.m_21153_(0.0F);
                // m_6667_ receives the same source after health is set to 0.
                actualTarget.m_6667_(source);
            }
            player.m_5661_(Component.m_237113_("Living Bane struck down ")
                    .m_130940_(ChatFormatting.RED)
                    .m_7220_(targetName), true);
        }
        return true;
    }

    /**
     * The target is returned as-is when it is living; otherwise a part's living parent is used;
     * anything else yields null.
     */
    private static LivingEntity findLivingTarget(final Entity target) {
        if (target instanceof LivingEntity living) {
            return living;
        }
        if (target instanceof PartEntity<?> part && part.getParent() instanceof LivingEntity living) {
            return living;
        }
        return null;
    }
}

/*
 * Left-clicking a non-player entity removes it through m_146870_ and reports the removal in a
 * message. A multipart piece is first resolved to its parent, so the whole entity is removed.
 * Players are refused with a yellow notice. Every path returns true, so the strike never proceeds
 * as a normal attack.
 */
package com.beltalio.debugitems.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.entity.PartEntity;

/**
 * Mob Remover that discards the struck non-player entity.
 */
public final class MobDespawnerItem extends TieredItem {
    public MobDespawnerItem(final Properties properties) {
        super(Tiers.NETHERITE, properties);
    }

    @Override
    public boolean onLeftClickEntity(final ItemStack stack, final Player player, final Entity target) {
        // The part is resolved before the player check, so a piece whose parent is a player is
        // refused too.
        final Entity actualTarget = target instanceof PartEntity<?> part ? part.getParent() : target;
        if (actualTarget instanceof Player) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(Component.m_237113_("Mob Remover does not remove players.")
                        .m_130940_(ChatFormatting.YELLOW), true);
            }
            // Returning true here means a refused player target is not hit by the normal attack
            // either.
            return true;
        }

        if (!player.m_9236_().f_46443_) {
            // The name is read before m_146870_ so the message names the entity as it was when
            // struck.
            final Component targetName = actualTarget.m_5446_();
            actualTarget.m_146870_();
            player.m_5661_(Component.m_237113_("Removed ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(targetName), true);
        }
        return true;
    }
}

/*
 * Keeps a player who wears IMMORTALITY_BOOTS in the FEET slot from losing health or dying, and
 * acts only when the level's f_46443_ flag is false. Damage events have their amount set to zero
 * and death events are cancelled. On each player tick at START, the player's health is topped back
 * up to m_21233_ and the boots' m_41773_ value is reset. All three handlers check isWearingBoots,
 * so taking the boots off ends every effect together.
 */
package com.beltalio.debugitems.event;

import com.beltalio.debugitems.registry.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "debugitems", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ImmortalityBootsHandler
{
    /**
     * Floor for the restored health: if m_21233_ returns 0.5, Math.max still passes 1.0 to
     * m_21153_.
     */
    private static final float MINIMUM_HEALTH = 1.0F;

    private ImmortalityBootsHandler()
    {
    }

    /**
     * LOWEST priority runs this after the other listeners, so the zero amount set here overrides
     * whatever they chose.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event)
    {
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_ && isWearingBoots(player))
        {
            player.m_21153_(Math.max(MINIMUM_HEALTH, player.m_21233_()));
            event.setAmount(0.0F);
        }
    }

    /**
     * Cancelling at LOWEST priority means listeners with higher priority have already seen the
     * death before it is undone.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event)
    {
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_ && isWearingBoots(player))
        {
            event.setCanceled(true);
            player.m_21153_(Math.max(MINIMUM_HEALTH, player.m_21233_()));
            player.f_20919_ = 0;
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // PlayerTickEvent fires at both START and END, and handling only START makes this work run
        // once per tick.
        if (event.phase != TickEvent.Phase.START || event.player.m_9236_().f_46443_ || !isWearingBoots(event.player))
        {
            return;
        }

        // Keep the boots unbreakable
        ItemStack boots = event.player.m_6844_(EquipmentSlot.FEET);
        if (boots.m_41773_() != 0)
        {
            boots.m_41721_(0);
        }

        if (event.player.m_21223_() < event.player.m_21233_())
        {
            event.player.m_21153_(event.player.m_21233_());
        }
        event.player.f_20919_ = 0;
    }

    private static boolean isWearingBoots(Player player)
    {
        return player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.IMMORTALITY_BOOTS.get());
    }
}

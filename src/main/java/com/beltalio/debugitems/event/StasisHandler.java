/*
 * Freezes a living entity in place and restores it later, keeping all of its state in the entity's
 * Forge persistent data under keys prefixed "debugitems_". pause records the earlier flags and the
 * pose, and the LivingTickEvent handler pins the entity to them and cancels its tick. release
 * writes the saved flags back and removes every key. HARD_PAUSED is the one marker that isInStasis
 * and the tick handler read to decide whether an entity is frozen.
 */
package com.beltalio.debugitems.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "debugitems", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StasisHandler
{
    private static final String HARD_PAUSED = "debugitems_hard_paused";
    private static final String OLD_NO_AI = "debugitems_old_no_ai";
    private static final String OLD_NO_GRAVITY = "debugitems_old_no_gravity";
    private static final String PAUSED_X = "debugitems_paused_x";
    private static final String PAUSED_Y = "debugitems_paused_y";
    private static final String PAUSED_Z = "debugitems_paused_z";
    private static final String PAUSED_YAW = "debugitems_paused_yaw";
    private static final String PAUSED_PITCH = "debugitems_paused_pitch";

    private StasisHandler()
    {
    }

    public static boolean isInStasis(LivingEntity entity)
    {
        return entity.getPersistentData().m_128471_(HARD_PAUSED);
    }

    /**
     * Returns the new state: true when the entity has just been paused, false when it has been
     * released.
     */
    public static boolean toggleStasis(LivingEntity entity)
    {
        if (isInStasis(entity))
        {
            release(entity);
            return false;
        }

        pause(entity);
        return true;
    }

    /**
     * Returns true only when a release actually took place, so callers can tell whether anything
     * changed.
     */
    public static boolean releaseIfInStasis(LivingEntity entity)
    {
        if (!isInStasis(entity))
        {
            return false;
        }

        release(entity);
        return true;
    }

    // Stores the entity's previous state and position so it can be restored on release
    private static void pause(LivingEntity entity)
    {
        CompoundTag data = entity.getPersistentData();
        // The earlier m_20068_ value, and for mobs the m_21525_ value, are saved before
        // m_20242_(true) and m_21557_(true) overwrite them, so release can hand back what the
        // entity had before. toggleStasis calls pause only when the entity is not in stasis, so
        // these saved values never come from a frozen state.
        data.m_128379_(OLD_NO_GRAVITY, entity.m_20068_());
        data.m_128347_(PAUSED_X, entity.m_20185_());
        data.m_128347_(PAUSED_Y, entity.m_20186_());
        data.m_128347_(PAUSED_Z, entity.m_20189_());
        data.m_128350_(PAUSED_YAW, entity.m_146908_());
        data.m_128350_(PAUSED_PITCH, entity.m_146909_());

        // Only Mob instances get an OLD_NO_AI entry and the m_21573_().m_26573_() call, and
        // release reads OLD_NO_AI back only for Mob instances.
        if (entity instanceof Mob mob)
        {
            data.m_128379_(OLD_NO_AI, mob.m_21525_());
            mob.m_21573_().m_26573_();
            mob.m_21557_(true);
        }

        data.m_128379_(HARD_PAUSED, true);
        entity.m_20242_(true);
        entity.m_20256_(Vec3.f_82478_);
        entity.f_19789_ = 0.0F;
    }

    private static void release(LivingEntity entity)
    {
        CompoundTag data = entity.getPersistentData();
        entity.m_20242_(data.m_128471_(OLD_NO_GRAVITY));

        if (entity instanceof Mob mob)
        {
            mob.m_21557_(data.m_128471_(OLD_NO_AI));
        }

        entity.m_20256_(Vec3.f_82478_);
        data.m_128473_(HARD_PAUSED);
        data.m_128473_(OLD_NO_AI);
        data.m_128473_(OLD_NO_GRAVITY);
        data.m_128473_(PAUSED_X);
        data.m_128473_(PAUSED_Y);
        data.m_128473_(PAUSED_Z);
        data.m_128473_(PAUSED_YAW);
        data.m_128473_(PAUSED_PITCH);
    }

    /**
     * HIGHEST priority lets the cancel happen first, so listeners that do not receive cancelled
     * events never see a frozen entity's tick.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingTick(LivingEvent.LivingTickEvent event)
    {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_)
        {
            return;
        }

        CompoundTag data = entity.getPersistentData();
        if (!data.m_128471_(HARD_PAUSED))
        {
            return;
        }

        // An entity for which m_21224_ is true is released and its tick is not cancelled, so the
        // stasis keys do not stay on it.
        if (entity.m_21224_())
        {
            release(entity);
            return;
        }

        // Pin the entity in place and skip its normal tick
        entity.m_6034_(data.m_128459_(PAUSED_X), data.m_128459_(PAUSED_Y), data.m_128459_(PAUSED_Z));
        entity.m_146922_(data.m_128457_(PAUSED_YAW));
        entity.m_146926_(data.m_128457_(PAUSED_PITCH));
        entity.m_20256_(Vec3.f_82478_);
        entity.f_19789_ = 0.0F;
        event.setCanceled(true);
    }

}

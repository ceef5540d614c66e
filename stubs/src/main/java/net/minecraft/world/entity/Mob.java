// Stand-in for the game: a mob that walks ahead unless it has no AI, and turns on whoever hurts it.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private static final double WALK_SPEED = 0.1D;
    private boolean noAi;
    private boolean aggressive;
    private boolean persistenceRequired;
    private LivingEntity target;
    private final Brain<Mob> brain = new Brain<>();
    private final PathNavigation navigation = new PathNavigation();

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean m_21525_() {
        return noAi;
    }

    public void m_21557_(boolean value) {
        noAi = value;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity newTarget) {
        target = newTarget;
    }

    public void m_21561_(boolean value) {
        aggressive = value;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }

    public Brain<?> m_6274_() {
        return brain;
    }

    /**
     * Sets the target and brain memories at once on a hit, where in the game goals or brain
     * behaviours choose the target on later ticks.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && m_6084_() && source.getEntity() instanceof LivingEntity attacker && attacker != this) {
            m_6710_(attacker);
            brain.setMemory(MemoryModuleType.f_26372_, attacker);
            brain.setMemory(MemoryModuleType.f_26370_, attacker.m_20183_());
            if (this instanceof NeutralMob neutral) {
                neutral.setPersistentAngerTarget(attacker.m_20148_());
                brain.setMemory(MemoryModuleType.f_26334_, attacker.m_20148_());
            }
        }
        return hurt;
    }

    /** Walks 0.1 block a tick the way it faces, 15 % slower for each level of Slowness. */
    @Override
    protected void aiStep() {
        if (noAi) {
            return;
        }
        // Ignores target and path navigation; the game moves mobs through goals or brain and the
        // movement speed attribute.
        MobEffectInstance slowness = m_21124_(MobEffects.f_19597_);
        double speed = WALK_SPEED * Math.max(0.0D, 1.0D - 0.15D * (slowness == null ? 0 : slowness.m_19564_() + 1));
        double yaw = Math.toRadians(m_146908_());
        m_6034_(m_20185_() - Math.sin(yaw) * speed, m_20186_(), m_20189_() + Math.cos(yaw) * speed);
    }

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        super.m_20240_(tag);
        tag.m_128379_("NoAI", noAi);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        noAi = tag.m_128471_("NoAI");
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}

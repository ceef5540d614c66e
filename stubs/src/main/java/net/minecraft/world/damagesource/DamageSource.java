// Stand-in for the game: a damage type with the entity that dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity attacker;

    public DamageSource(Holder<DamageType> type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public DamageType type() {
        return type.m_203334_();
    }

    public Entity getEntity() {
        return attacker;
    }
}

/*
 * Builds DamageSource instances for the "debugitems:living_bane" key, looking the key up in the
 * DamageType registry of the given level and attaching the attacker as the source's entity.
 */
package com.beltalio.debugitems.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ModDamageTypes
{
    public static final ResourceKey<DamageType> LIVING_BANE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("debugitems", "living_bane")
    );

    private ModDamageTypes()
    {
    }

    public static DamageSource livingBane(Level level, Entity attacker)
    {
        // Resolves LIVING_BANE through the level's own m_9598_ registry access on every call; no
        // holder is cached between calls.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(LIVING_BANE), attacker);
    }
}

// Stand-in for the game: the particle kinds the mod shows.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions(new ResourceLocation("happy_villager"));

    private ParticleTypes() {
    }
}

// Stand-in for the game: the status effects the mod uses.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect();

    private MobEffects() {
    }
}

// Stand-in for the game: a mob that turns angry at whoever hurts it.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(UUID target);

    void m_21662_();
}

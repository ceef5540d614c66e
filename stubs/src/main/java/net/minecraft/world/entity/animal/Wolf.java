// Stand-in for the game: the wolf, a neutral mob.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class Wolf extends Mob implements NeutralMob {
    private UUID angerTarget;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    @Override
    public UUID getPersistentAngerTarget() {
        return angerTarget;
    }

    @Override
    public void setPersistentAngerTarget(UUID target) {
        angerTarget = target;
    }

    @Override
    public void m_21662_() {
        // Unlike the game, no remaining anger time is reset to zero here.
        m_6703_(null);
        angerTarget = null;
        m_6710_(null);
    }
}

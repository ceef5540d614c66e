// Stand-in for the game: the ender dragon, a mob with one part that passes hits on to it.
package net.minecraft.world.entity.boss.enderdragon;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class EnderDragon extends Mob {
    private final Part head = new Part(this);

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    @Override
    public List<Entity> getParts() {
        return List.of(head);
    }

    /** The dragon's head. */
    public static final class Part extends PartEntity<EnderDragon> {
        Part(EnderDragon parent) {
            super(parent);
        }

        @Override
        public boolean m_6469_(DamageSource source, float amount) {
            return getParent().m_6469_(source, amount);
        }
    }
}

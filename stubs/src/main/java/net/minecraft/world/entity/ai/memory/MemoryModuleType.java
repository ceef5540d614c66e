// Stand-in for the game: a kind of brain memory.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>("angry_at");
    public static final MemoryModuleType<BlockPos> f_26370_ = new MemoryModuleType<>("walk_target");
    private final String name;

    private MemoryModuleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Bare name here, while the game prints the namespaced registry id instead.
        return name;
    }
}

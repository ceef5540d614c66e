// Stand-in for the game: a mob's memories.
package net.minecraft.world.entity.ai;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
    private final Map<MemoryModuleType<?>, Object> memories = new LinkedHashMap<>();

    /**
     * Keeps any type, even null; the game keeps only registered types.
     */
    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        memories.put(type, value);
    }

    public void m_21936_(MemoryModuleType<?> type) {
        memories.remove(type);
    }

    @Override
    public String toString() {
        return memories.toString();
    }
}

// Stand-in for the game: the level's access to its registries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        return Registry.of(key);
    }
}

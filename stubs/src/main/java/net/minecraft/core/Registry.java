// Stand-in for the game: one registry of values by id, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements HolderLookup<T>, IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }

    /**
     * The game's registries freeze after loading and cannot be emptied; these never freeze, so
     * this wipes every registry for refilling.
     */
    public static void clearAll() {
        for (Registry<?> registry : ALL.values()) {
            registry.byId.clear();
            registry.ids.clear();
        }
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public void register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        ids.put(value, id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    @Override
    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Collection<ResourceLocation> keys() {
        return byId.keySet();
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> valueKey) {
        T value = byId.get(valueKey.m_135782_());
        return value == null ? Optional.empty() : Optional.of(new Holder.Reference<>(valueKey, value));
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> valueKey) {
        return get(valueKey).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + valueKey));
    }
}

/*
 * Tracks loaded SkyBlockEntity instances on the client in a static set backed by a WeakHashMap. An
 * entity is added when it loads into a client-side level. It is taken out again on removal or
 * chunk unload.
 */
package com.beltalio.debugitems.block.entity;

import com.beltalio.debugitems.registry.ModBlockEntities;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class SkyBlockEntity extends BlockEntity {
    private static final Set<SkyBlockEntity> CLIENT_INSTANCES =
            Collections.newSetFromMap(new WeakHashMap<>());

    public SkyBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SKY_BLOCK.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Server-side entities and entities without a level are never registered, so the set only
        // ever holds client copies.
        if (f_58857_ == null || !f_58857_.f_46443_) {
            return;
        }

        CLIENT_INSTANCES.add(this);
    }

    @Override
    public void m_7651_() {
        CLIENT_INSTANCES.remove(this);
        super.m_7651_();
    }

    @Override
    public void onChunkUnloaded() {
        CLIENT_INSTANCES.remove(this);
        super.onChunkUnloaded();
    }

    public static List<SkyBlockEntity> clientInstances() {
        // Copying the set gives a fixed list; later additions or removals do not affect a list
        // already returned.
        return List.copyOf(CLIENT_INSTANCES);
    }
}

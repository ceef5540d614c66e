// Stand-in for the game: why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    SPAWN_EGG
}

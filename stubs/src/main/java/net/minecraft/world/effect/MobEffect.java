// Stand-in for the game: a status effect kind, named by its registry id.
package net.minecraft.world.effect;

public class MobEffect {
}

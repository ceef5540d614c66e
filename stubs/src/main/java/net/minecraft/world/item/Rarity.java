// Stand-in for the game: item rarities.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, EPIC
}

// Stand-in for the game: how the block renderer draws a block.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}

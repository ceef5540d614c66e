// Stand-in for the game: whether advanced tooltips are on.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean isAdvanced();
}

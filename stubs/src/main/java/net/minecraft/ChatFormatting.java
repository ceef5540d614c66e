// Stand-in for the game: chat colours.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GOLD, GRAY, GREEN, LIGHT_PURPLE, RED, YELLOW
}

// Stand-in for the game: the hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}

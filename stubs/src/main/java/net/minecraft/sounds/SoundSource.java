// Stand-in for the game: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}

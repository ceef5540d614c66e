// Stand-in for the game: a source of random numbers.
package net.minecraft.util;

public interface RandomSource {
    int nextInt(int bound);
}

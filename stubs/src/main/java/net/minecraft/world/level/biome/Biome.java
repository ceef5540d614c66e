// Stand-in for the game: a biome; the stand-in has plains alone.
package net.minecraft.world.level.biome;

public class Biome {
    private final int skyColor;

    public Biome(int skyColor) {
        this.skyColor = skyColor;
    }

    public int m_47463_() {
        return skyColor;
    }
}

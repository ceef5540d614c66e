// Stand-in for the game: a mob's path finding. The stand-in's mobs walk straight ahead and keep no path.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {
        // No path is kept, so there is none to drop.
    }
}

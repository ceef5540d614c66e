// Stand-in for the game: a player's inventory, counting its changes.
package net.minecraft.world.entity.player;

public class Inventory {
    private int timesChanged;

    public void m_6596_() {
        timesChanged++;
    }
}

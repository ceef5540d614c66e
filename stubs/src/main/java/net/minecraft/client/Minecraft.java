// Stand-in for the game: the client, with its level and item renderer.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    private final ItemRenderer itemRenderer;

    public Minecraft(ClientLevel level, ItemRenderer itemRenderer) {
        this.f_91073_ = level;
        this.itemRenderer = itemRenderer;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}

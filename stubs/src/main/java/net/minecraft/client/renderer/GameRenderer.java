// Stand-in for the game: the shaders the mod draws with.
package net.minecraft.client.renderer;

public final class GameRenderer {
    private static final ShaderInstance POSITION = new ShaderInstance("position");
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    private GameRenderer() {
    }

    public static ShaderInstance m_172808_() {
        return POSITION;
    }

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}

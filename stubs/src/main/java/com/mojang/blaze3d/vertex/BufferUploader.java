// Stand-in for the game: draws a finished buffer by printing what it would draw.
package com.mojang.blaze3d.vertex;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.main.Main;

public final class BufferUploader {
    private BufferUploader() {
    }

    /**
     * Only colour writes are read here; the game's drawWithShader also uses RenderSystem's current
     * shader.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        StringBuilder line = new StringBuilder("[draw] ").append(buffer.format()).append(' ')
                .append(buffer.vertices().size() / 4).append(" quads, colour writes ")
                .append(RenderSystem.colorWrites() ? "on" : "off");
        Map<Integer, Integer> quadsByColor = new LinkedHashMap<>();
        for (int i = 0; i < buffer.vertices().size(); i += 4) {
            Integer color = buffer.vertices().get(i).color();
            if (color != null) {
                quadsByColor.merge(color & 0xFFFFFF, 1, Integer::sum);
            }
        }
        quadsByColor.forEach((color, quads) -> line.append(", ").append(String.format("%06X", color)).append(" x").append(quads));
        Main.out.println(line);
    }
}

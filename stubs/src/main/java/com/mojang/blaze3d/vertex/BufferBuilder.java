// Stand-in for the game: collects vertices, placed through the pose matrix, with their colours.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private Integer color;

    /** A vertex; its colour is null in a format without one. */
    public record Vertex(Vector3f position, Integer color) {
    }

    public record RenderedBuffer(VertexFormat format, VertexFormat.Mode mode, List<Vertex> vertices) {
    }

    /**
     * The game's builder throws when begin is called while already building; this stub silently
     * restarts and drops earlier vertices.
     */
    public void m_166779_(VertexFormat.Mode newMode, VertexFormat newFormat) {
        mode = newMode;
        format = newFormat;
        vertices = new ArrayList<>();
    }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        color = null;
        return this;
    }

    public BufferBuilder m_6122_(int red, int green, int blue, int alpha) {
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(position, color));
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(format, mode, List.copyOf(vertices));
    }
}

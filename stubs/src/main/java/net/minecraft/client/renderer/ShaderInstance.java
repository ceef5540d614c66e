// Stand-in for the game: a shader program, known by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}

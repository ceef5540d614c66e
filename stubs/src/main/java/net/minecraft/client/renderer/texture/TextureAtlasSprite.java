// Stand-in for the game: a texture in the atlas, known by name.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(String name) {
}

// Stand-in for the game: one quad of a baked model.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}

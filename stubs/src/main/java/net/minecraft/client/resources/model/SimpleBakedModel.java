// Stand-in for the game: an item model baked from its JSON, known by name; the stand-in draws no geometry.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The game's class returns the flags, transforms and overrides it was baked with; this stub
 * returns the same fixed values for every model.
 */
public record SimpleBakedModel(String name, String parent, TextureAtlasSprite particle) implements BakedModel {
    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return List.of();
    }

    @Override
    public boolean m_7541_() {
        return true;
    }

    @Override
    public boolean m_7539_() {
        return false;
    }

    @Override
    public boolean m_7547_() {
        return false;
    }

    @Override
    public boolean m_7521_() {
        return false;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return particle;
    }

    @Override
    public ItemTransforms m_7442_() {
        return ItemTransforms.NO_TRANSFORMS;
    }

    @Override
    public ItemOverrides m_7343_() {
        return ItemOverrides.EMPTY;
    }

    @Override
    public String toString() {
        return parent == null ? name : name + " (parent " + parent + ")";
    }
}

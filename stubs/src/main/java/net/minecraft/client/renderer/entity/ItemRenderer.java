// Stand-in for the game: finds an item stack's model and tints.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    private final Map<ModelResourceLocation, BakedModel> models;
    private final BakedModel missing;
    private final Map<Item, ItemColor> colors;

    public ItemRenderer(Map<ModelResourceLocation, BakedModel> models, BakedModel missing, Map<Item, ItemColor> colors) {
        this.models = models;
        this.missing = missing;
        this.colors = colors;
    }

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Unlike the game, which swaps in hand-held models for the trident and spyglass, every
        // item here is looked up by its inventory model.
        ModelResourceLocation location = new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(stack.getItem()), "inventory");
        BakedModel model = models.getOrDefault(location, missing);
        BakedModel resolved = model.m_7343_().m_173464_(model, stack,
                level instanceof ClientLevel clientLevel ? clientLevel : null, entity, seed);
        return resolved == null ? missing : resolved;
    }

    /** The stack's tint for one layer, or -1 for an item with no colour handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }
}

/*
 * Client-only mod-bus handlers that make the copying spawn egg look like the spawn egg of the mob
 * it holds. After models are baked, the egg's inventory model is wrapped in DynamicSpawnEggModel,
 * whose overrides swap in the stored mob's egg model for each stack. A colour handler tints the
 * layers with that egg's colours. Both paths ask CopyingSpawnEggItem.getDisplayEgg and fall back
 * to the plain egg model and untinted white when it returns null.
 */
package com.beltalio.debugitems.client;

import com.beltalio.debugitems.DebugItems;
import com.beltalio.debugitems.item.CopyingSpawnEggItem;
import com.beltalio.debugitems.registry.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DebugItems.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CopyingSpawnEggClient {
    /**
     * Inventory variant of the egg item's model; it must match the key the baked model map uses
     * for the item, or the wrapper is never installed.
     */
    private static final ModelResourceLocation MODEL = new ModelResourceLocation(
            new ResourceLocation(DebugItems.MOD_ID, "copying_spawn_egg"), "inventory");

    private CopyingSpawnEggClient() {}

    @SubscribeEvent
    public static void modifyModels(ModelEvent.ModifyBakingResult event) {
        BakedModel original = event.getModels().get(MODEL);
        // If no model is found under that key, the map is left as it is instead of wrapping null.
        if (original != null) {
            event.getModels().put(MODEL, new DynamicSpawnEggModel(original));
        }
    }

    @SubscribeEvent
    public static void registerItemColours(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            SpawnEggItem egg = CopyingSpawnEggItem.getDisplayEgg(stack);
            // White multiplies the texture unchanged; otherwise the stored egg supplies its own
            // colour for the layer given by tintIndex, as a normal spawn egg would.
            return egg == null ? 0xFFFFFF : egg.m_43211_(tintIndex);
        }, ModItems.COPYING_SPAWN_EGG.get());
    }

    /** Wraps the egg's own model, swapping in the stored mob's spawn egg model when one is present. */
    private static final class DynamicSpawnEggModel implements BakedModel {
        private final BakedModel fallback;
        private final ItemOverrides overrides;

        private DynamicSpawnEggModel(BakedModel fallback) {
            this.fallback = fallback;
            // These anonymous overrides replace the original model's overrides entirely, so those
            // are never consulted; resolve runs for each stack being rendered.
            this.overrides = new ItemOverrides() {
                @Override
                public BakedModel m_173464_(BakedModel originalModel, ItemStack stack,
                                          ClientLevel level, LivingEntity entity, int seed) {
                    SpawnEggItem egg = CopyingSpawnEggItem.getDisplayEgg(stack);
                    if (egg == null) {
                        return fallback;
                    }

                    // A fresh stack of the egg item lets the item renderer resolve that egg's
                    // model, including its own overrides, with the same level, entity and seed.
                    ItemStack eggStack = new ItemStack(egg);
                    return Minecraft.m_91087_().m_91291_().m_174264_(eggStack, level, entity, seed);
                }
            };
        }

        @Override
        public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
            // Everything except the overrides is forwarded to the wrapped model, so rendering
            // without a stack shows the copying egg's own model.
            return fallback.m_213637_(state, side, random);
        }

        @Override
        public boolean m_7541_() {
            return fallback.m_7541_();
        }

        @Override
        public boolean m_7539_() {
            return fallback.m_7539_();
        }

        @Override
        public boolean m_7547_() {
            return fallback.m_7547_();
        }

        @Override
        public boolean m_7521_() {
            return fallback.m_7521_();
        }

        @Override
        public TextureAtlasSprite m_6160_() {
            return fallback.m_6160_();
        }

        @Override
        public ItemTransforms m_7442_() {
            return fallback.m_7442_();
        }

        @Override
        public ItemOverrides m_7343_() {
            return overrides;
        }
    }
}

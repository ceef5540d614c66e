/*
 * Boots armor built on ImmortalityMaterial, a private single-value enum that returns fixed
 * constants for every property. The item overrides isDamageable, m_142522_ and m_5812_ to return
 * false for any stack. The tooltip adds two translated lines above the base item's own.
 */
package com.beltalio.debugitems.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Unbreakable immortality boots.
 */
public final class ImmortalityBootsItem extends ArmorItem {
    /**
     * Creates the boots.
     */
    public ImmortalityBootsItem(final Properties properties) {
        super(ImmortalityMaterial.INSTANCE, ArmorItem.Type.BOOTS, properties);
    }

    /**
     * Returning false for any stack stops durability from being consumed, whatever value the
     * material reports.
     */
    @Override
    public boolean isDamageable(final ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_142522_(final ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(final ItemStack stack) {
        return false;
    }

    @Override
    public void m_7373_(final ItemStack stack, final Level level, final List<Component> components,
                        final TooltipFlag advanced) {
        components.add(Component.m_237115_("item.debugitems.immortality_boots.tooltip.immortal")
                .m_130940_(ChatFormatting.YELLOW));
        components.add(Component.m_237115_("item.debugitems.immortality_boots.tooltip.testing")
                .m_130940_(ChatFormatting.RED));
        super.m_7373_(stack, level, components, advanced);
    }

    /**
     * One enum constant means every pair of these boots shares a single material object.
     */
    private enum ImmortalityMaterial implements ArmorMaterial {
        INSTANCE;

        /**
         * The same value, 1, is returned for every ArmorItem.Type; the type argument is ignored,
         * as in m_7366_.
         */
        @Override
        public int m_266425_(final ArmorItem.Type type) {
            return 1;
        }

        @Override
        public int m_7366_(final ArmorItem.Type type) {
            return 0;
        }

        @Override
        public int m_6646_() {
            return 0;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11679_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.f_43901_;
        }

        @Override
        public String m_6082_() {
            // The name carries the "debugitems" namespace prefix rather than being a bare word.
            return "debugitems:immortality";
        }

        @Override
        public float m_6651_() {
            return 0.0F;
        }

        @Override
        public float m_6649_() {
            return 0.0F;
        }
    }
}

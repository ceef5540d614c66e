// Stand-in for the game: keys of the vanilla creative tabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ =
            ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("tools_and_utilities"));

    private CreativeModeTabs() {
    }
}

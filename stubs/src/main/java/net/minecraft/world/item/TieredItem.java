// Stand-in for the game: a tool of a tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tiers tier, Properties properties) {
        super(properties.defaultDurability(tier.uses));
    }
}

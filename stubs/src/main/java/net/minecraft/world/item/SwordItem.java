// Stand-in for the game: a sword.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
    }
}

// Stand-in for Forge: finds the spawn egg of an entity type.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

public final class ForgeSpawnEggItem {
    private ForgeSpawnEggItem() {
    }

    public static SpawnEggItem fromEntityType(EntityType<?> type) {
        return SpawnEggItem.byId(type);
    }
}

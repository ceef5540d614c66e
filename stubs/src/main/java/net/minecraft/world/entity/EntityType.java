// Stand-in for the game: an entity kind, which makes, spawns and loads its entities.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> new Player(type, level, "Player"), 20, 1.8F);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, 20, 1.95F);
    public static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new, 8, 0.85F);
    public static final EntityType<LivingEntity> ARMOR_STAND = new EntityType<>(LivingEntity::new, 20, 1.975F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new, 200, 8.0F);
    public static final EntityType<Entity> BOAT = new EntityType<>(Entity::new, 0, 0.5625F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float maxHealth;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float maxHealth, float height) {
        this.factory = factory;
        this.maxHealth = maxHealth;
        this.height = height;
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public float maxHealth() {
        return maxHealth;
    }

    public float height() {
        return height;
    }

    public String getDescriptionId() {
        return ForgeRegistries.ENTITY_TYPES.getKey(this).toLanguageKey("entity");
    }

    /**
     * Faces the new entity at yaw 0 and skips the spawn setup for mobs, where the game gives a
     * random yaw and finalizes the mob's spawn.
     */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = create(level);
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            return null;
        }
        Entity entity = type.create(level);
        entity.load(tag);
        entity = onLoad.apply(entity);
        for (Tag passengerTag : tag.getList("Passengers")) {
            Entity passenger = m_20645_((CompoundTag) passengerTag, level, onLoad);
            if (passenger != null) {
                passenger.m_7998_(entity, true);
            }
        }
        return entity;
    }
}

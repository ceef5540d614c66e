/*
 * A held item that records an entity on left-click and spawns it again when used on a block.
 * Left-clicking stores the target's registry id and display name in the stack's tag, and also its
 * saved NBT when m_6144_ holds for the player. Using the item on a block reads those keys back,
 * resolves the type through ForgeRegistries and spawns either a fresh entity or one built from the
 * stored data. Sneak-use in the air clears the keys, and the tooltip and m_5812_ reflect what is
 * stored.
 */
package com.beltalio.debugitems.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class CopyingSpawnEggItem extends Item
{
    private static final String ENTITY_ID = "debugitems_copied_entity_id";
    private static final String ENTITY_NAME = "debugitems_copied_entity_name";
    private static final String ENTITY_DATA = "debugitems_copied_entity_data";
    private static final String FULL_DATA = "debugitems_has_full_entity_data";

    public CopyingSpawnEggItem(Properties properties)
    {
        super(properties);
    }

    /**
     * Every path returns true, which in Forge stops the normal attack, so a click never damages
     * the target. Players are rejected before the f_46443_ check, so both sides refuse them, but
     * the message is sent only where f_46443_ is false.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity clickedEntity)
    {
        Entity target = resolveTarget(clickedEntity);
        if (target instanceof Player)
        {
            if (!player.m_9236_().f_46443_)
            {
                player.m_5661_(Component.m_237113_("Players cannot be copied.").m_130940_(ChatFormatting.YELLOW), true);
            }

            return true;
        }

        if (player.m_9236_().f_46443_)
        {
            return true;
        }

        if (!target.m_6084_() || target.m_213877_())
        {
            player.m_5661_(Component.m_237113_("That entity cannot be copied.").m_130940_(ChatFormatting.RED), true);
            return true;
        }

        // A null key is reported here instead of being stored; an empty ENTITY_ID would also make
        // hasStoredEntity false.
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_());
        if (entityId == null)
        {
            player.m_5661_(Component.m_237113_("That entity type is not registered.").m_130940_(ChatFormatting.RED), true);
            return true;
        }

        // Sneaking copies the full entity NBT, otherwise only the type
        CompoundTag copiedData = null;
        boolean fullCopy = player.m_6144_();
        if (fullCopy)
        {
            // The NBT is captured and sanitised before anything is written to the stack, so a
            // thrown exception leaves any earlier stored entity unchanged.
            try
            {
                copiedData = new CompoundTag();
                target.m_20240_(copiedData);
                sanitizeEntityData(copiedData);
            }
            catch (Exception exception)
            {
                player.m_5661_(Component.m_237113_("That entity's NBT could not be copied.").m_130940_(ChatFormatting.RED), true);
                return true;
            }
        }

        CompoundTag itemTag = stack.m_41784_();
        itemTag.m_128359_(ENTITY_ID, entityId.toString());
        itemTag.m_128359_(ENTITY_NAME, target.m_5446_().getString());

        if (fullCopy)
        {
            itemTag.m_128365_(ENTITY_DATA, copiedData);
            itemTag.m_128379_(FULL_DATA, true);
        }
        else
        {
            // A type-only copy removes ENTITY_DATA and FULL_DATA, so NBT from an earlier sneaking
            // copy is never spawned with the new type.
            itemTag.m_128473_(ENTITY_DATA);
            itemTag.m_128473_(FULL_DATA);
        }

        player.m_150109_().m_6596_();
        player.m_5661_(Component.m_237113_(fullCopy ? "Copied entity with NBT: " : "Copied entity type: ")
                                             .m_130940_(fullCopy ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GOLD)
                                             .m_7220_(target.m_5446_()), true);
        return true;
    }

    /**
     * A null player gives PASS. Otherwise, every outcome where f_46443_ is false returns CONSUME,
     * whether it succeeds or fails, and a stored egg returns SUCCESS where f_46443_ is set.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Player player = context.m_43723_();
        if (player == null)
        {
            return InteractionResult.PASS;
        }

        ItemStack stack = context.m_43722_();
        if (!hasStoredEntity(stack))
        {
            if (!context.m_43725_().f_46443_)
            {
                player.m_5661_(Component.m_237113_("Copy an entity first.").m_130940_(ChatFormatting.YELLOW), true);
            }

            return InteractionResult.CONSUME;
        }

        if (context.m_43725_().f_46443_)
        {
            return InteractionResult.SUCCESS;
        }

        ServerLevel level = (ServerLevel)context.m_43725_();
        EntityType<?> type = getStoredEntityType(stack);
        if (type == null)
        {
            player.m_5661_(Component.m_237113_("The copied entity type is no longer registered.").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        // The spawn position is the clicked position moved by m_121945_ toward the face given by
        // m_43719_.
        BlockPos spawnPos = context.m_8083_().m_121945_(context.m_43719_());
        Entity spawned;

        // Stored NBT takes precedence; a type-only egg goes through m_262496_ with
        // MobSpawnType.SPAWN_EGG.
        if (hasFullEntityData(stack))
        {
            spawned = spawnFullCopy(level, player, stack, spawnPos);
        }
        else
        {
            spawned = type.m_262496_(level, spawnPos, MobSpawnType.SPAWN_EGG);
        }

        // Both spawn paths signal failure with null, and each failure leads to this one shared
        // message.
        if (spawned == null)
        {
            player.m_5661_(Component.m_237113_("The copied entity could not be spawned.").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        player.m_5661_(Component.m_237113_("Spawned ").m_130940_(ChatFormatting.GREEN).m_7220_(spawned.m_5446_()), true);
        return InteractionResult.CONSUME;
    }

    /**
     * Rebuilds a full entity tag from the result of m_6426_. It puts back the "id" that
     * sanitizeEntityData stripped, then adds a new Pos, a zero Motion and a Rotation made of the
     * player's m_146908_ value and 0. Any exception, or a false result from level.m_8860_, becomes
     * null.
     */
    private static Entity spawnFullCopy(ServerLevel level, Player player, ItemStack stack, BlockPos spawnPos)
    {
        CompoundTag itemTag = stack.m_41783_();
        CompoundTag entityData = itemTag.m_128469_(ENTITY_DATA).m_6426_();
        entityData.m_128359_("id", itemTag.m_128461_(ENTITY_ID));

        // Centres the entity in x and z but not in y: a spawnPos of (10, 64, -3) gives (10.5,
        // 64.0, -2.5).
        double x = spawnPos.m_123341_() + 0.5D;
        double y = spawnPos.m_123342_();
        double z = spawnPos.m_123343_() + 0.5D;

        entityData.m_128365_("Pos", createDoubleList(x, y, z));
        entityData.m_128365_("Motion", createDoubleList(0.0D, 0.0D, 0.0D));
        entityData.m_128365_("Rotation", createFloatList(player.m_146908_(), 0.0F));

        try
        {
            // After the tag is loaded, the callback applies the same position and rotation again
            // through m_7678_.
            Entity spawned = EntityType.m_20645_(entityData, level, entity ->
            {
                entity.m_7678_(x, y, z, player.m_146908_(), 0.0F);
                return entity;
            });

            if (spawned == null)
            {
                return null;
            }

            if (!level.m_8860_(spawned))
            {
                return null;
            }

            return spawned;
        }
        catch (Exception exception)
        {
            return null;
        }
    }

    /**
     * Only sneaking with a stored entity clears the egg. The clear runs where f_46443_ is false,
     * and both sides return m_19092_(stack, f_46443_). Any other use returns m_19098_.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_6144_() && hasStoredEntity(stack))
        {
            if (!level.f_46443_)
            {
                clearStoredEntity(stack);
                player.m_150109_().m_6596_();
                player.m_5661_(Component.m_237113_("Copied entity cleared.").m_130940_(ChatFormatting.YELLOW), true);
            }

            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        // True whenever full NBT is stored; otherwise the result of the base Item.
        return hasFullEntityData(stack) || super.m_5812_(stack);
    }

    /**
     * The four translated help lines are always added. The saved line follows only when an entity
     * is stored, for example "Saved: Cow [minecraft:cow]", with " + NBT" appended for a full copy.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag)
    {
        tooltip.add(Component.m_237115_("item.debugitems.copying_spawn_egg.tooltip.type").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.debugitems.copying_spawn_egg.tooltip.nbt").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.debugitems.copying_spawn_egg.tooltip.spawn").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.debugitems.copying_spawn_egg.tooltip.clear").m_130940_(ChatFormatting.RED));

        if (hasStoredEntity(stack))
        {
            CompoundTag tag = stack.m_41783_();
            Component stored = Component.m_237113_("Saved: " + tag.m_128461_(ENTITY_NAME) + " [" + tag.m_128461_(ENTITY_ID) + "]")
                                        .m_130940_(ChatFormatting.GOLD);

            if (hasFullEntityData(stack))
            {
                stored = stored.m_6881_().m_7220_(Component.m_237113_(" + NBT").m_130940_(ChatFormatting.LIGHT_PURPLE));
            }

            tooltip.add(stored);
        }

        super.m_7373_(stack, level, tooltip, flag);
    }

    public static boolean hasStoredEntity(ItemStack stack)
    {
        // m_41782_ is checked before m_41783_ is read, and an empty ENTITY_ID string counts as
        // nothing stored.
        return stack.m_41782_() && !stack.m_41783_().m_128461_(ENTITY_ID).isEmpty();
    }

    /**
     * All three must hold: an id is stored, FULL_DATA is set, and ENTITY_DATA is held as a
     * compound.
     */
    public static boolean hasFullEntityData(ItemStack stack)
    {
        // 10 is the NBT compound tag type
        return hasStoredEntity(stack)
                && stack.m_41783_().m_128471_(FULL_DATA)
                && stack.m_41783_().m_128425_(ENTITY_DATA, 10);
    }

    /**
     * Returns null when nothing is stored, when m_135820_ gives null for the stored id, or when
     * the registry lacks that id.
     */
    public static EntityType<?> getStoredEntityType(ItemStack stack)
    {
        if (!hasStoredEntity(stack))
        {
            return null;
        }

        ResourceLocation id = ResourceLocation.m_135820_(stack.m_41783_().m_128461_(ENTITY_ID));
        if (id == null)
        {
            return null;
        }

        // An unknown id would give the registry's default type, so it is checked first.
        return ForgeRegistries.ENTITY_TYPES.containsKey(id) ? ForgeRegistries.ENTITY_TYPES.getValue(id) : null;
    }

    /**
     * Returns the ForgeSpawnEggItem looked up for the stored type, or null when
     * getStoredEntityType finds no type.
     */
    public static SpawnEggItem getDisplayEgg(ItemStack stack)
    {
        EntityType<?> type = getStoredEntityType(stack);
        if (type == null)
        {
            return null;
        }

        return ForgeSpawnEggItem.fromEntityType(type);
    }

    // Strips identity, position and transient state so the copy spawns as a fresh entity
    private static void sanitizeEntityData(CompoundTag entityData)
    {
        // spawnFullCopy restores "id" from ENTITY_ID and rebuilds Pos, Motion and Rotation, so
        // removing them here loses nothing needed for spawning.
        String[] unsafeKeys =
        {
            "id",
            "UUID",
            "UUIDMost",
            "UUIDLeast",
            "Pos",
            "Motion",
            "Rotation",
            "Passengers",
            "Leash",
            "Dimension",
            "PortalCooldown",
            "FallDistance",
            "Fire",
            "Air",
            "OnGround",
            "DeathTime",
            "HurtTime",
            "HurtByTimestamp",
            "SleepingX",
            "SleepingY",
            "SleepingZ"
        };

        for (String key : unsafeKeys)
        {
            entityData.m_128473_(key);
        }
    }

    // Multipart entity pieces resolve to their parent entity
    private static Entity resolveTarget(Entity entity)
    {
        // The player check and the copied data both apply to the parent, not to the part that was
        // clicked.
        if (entity instanceof PartEntity<?> part)
        {
            return part.getParent();
        }

        return entity;
    }

    /**
     * Only the four keys this item writes are removed, so other data in the tag is kept. If
     * m_128456_ then holds, the stack's tag is set to null.
     */
    private static void clearStoredEntity(ItemStack stack)
    {
        if (!stack.m_41782_())
        {
            return;
        }

        CompoundTag tag = stack.m_41783_();
        tag.m_128473_(ENTITY_ID);
        tag.m_128473_(ENTITY_NAME);
        tag.m_128473_(ENTITY_DATA);
        tag.m_128473_(FULL_DATA);

        if (tag.m_128456_())
        {
            stack.m_41751_(null);
        }
    }

    /**
     * Values keep the order given, which matches the x, y, z order spawnFullCopy passes for Pos
     * and for the zero Motion.
     */
    private static ListTag createDoubleList(double first, double second, double third)
    {
        ListTag list = new ListTag();
        list.add(DoubleTag.m_128500_(first));
        list.add(DoubleTag.m_128500_(second));
        list.add(DoubleTag.m_128500_(third));
        return list;
    }

    private static ListTag createFloatList(float first, float second)
    {
        ListTag list = new ListTag();
        list.add(FloatTag.m_128566_(first));
        list.add(FloatTag.m_128566_(second));
        return list;
    }
}

/*
 * When an entity is struck and the player's level has f_46443_ false, a block of chat lines
 * describing it is sent to the player, and nothing is sent otherwise. inspect always writes a
 * header with the display name, then the type ID and UUID, then position, velocity and three
 * flags. If the target is a LivingEntity it adds health, pause and stasis state, and active
 * effects. If it is a Mob it adds AI, persistence and its current target. Type and UUID go through
 * copyable, so clicking them copies the exact string.
 */
package com.beltalio.debugitems.item;

import com.beltalio.debugitems.event.StasisHandler;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Diagnostic held item that reports detailed state about a struck entity in chat.
 */
public final class EntityInspectorItem extends Item {
    /**
     * Creates the diagnostic item.
     */
    public EntityInspectorItem(final Properties properties) {
        super(properties);
    }

    @Override
    public boolean onLeftClickEntity(final ItemStack stack, final Player player, final Entity target) {
        // The chat output is sent only when f_46443_ is false. The true return below is reached in
        // both cases, so under Forge's left-click hook the normal attack is cancelled and
        // inspecting never hits the target.
        if (!player.m_9236_().f_46443_) {
            inspect(player, target);
        }
        return true;
    }

    private static void inspect(final Player player, final Entity target) {
        // An unregistered type has a null key; it is shown as "unknown" instead of throwing when
        // toString is called.
        final ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_());
        final String entityId = key == null ? "unknown" : key.toString();
        final String uuid = target.m_20148_().toString();
        player.m_213846_(Component.m_237113_("[Entity Checker] ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(target.m_5446_()));
        player.m_213846_(Component.m_237113_("Type: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(copyable(entityId, "Click to copy entity ID")));
        player.m_213846_(Component.m_237113_("UUID: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(copyable(uuid, "Click to copy UUID")));
        // Locale.ROOT keeps the decimal point a dot whatever the JVM locale is, so 1.5 prints as
        // "1.50" and never "1,50".
        player.m_213846_(Component.m_237113_(String.format(Locale.ROOT,
                "Position: %.2f, %.2f, %.2f", target.m_20185_(), target.m_20186_(), target.m_20189_()))
                .m_130940_(ChatFormatting.GRAY));
        player.m_213846_(Component.m_237113_(String.format(Locale.ROOT,
                "Velocity: %.2f, %.2f, %.2f", target.m_20184_().f_82479_, target.m_20184_().f_82480_,
                target.m_20184_().f_82481_)).m_130940_(ChatFormatting.GRAY));
        player.m_213846_(Component.m_237113_("Invulnerable: " + target.m_20147_()
                + " | No gravity: " + target.m_20068_() + " | Silent: " + target.m_20067_())
                .m_130940_(ChatFormatting.GRAY));

        // The two checks are independent. A Mob is also a LivingEntity, so a mob gets the living
        // section first and then the mob section.
        if (target instanceof LivingEntity living) {
            inspectLivingEntity(player, living);
        }
        if (target instanceof Mob mob) {
            inspectMob(player, mob);
        }
    }

    private static void inspectLivingEntity(final Player player, final LivingEntity target) {
        player.m_213846_(Component.m_237113_(String.format(Locale.ROOT,
                        "Health: %.1f / %.1f | Armor: %d",
                        target.m_21223_(), target.m_21233_(), target.m_21230_()))
                .m_130940_(ChatFormatting.GRAY));
        // The pause and stasis flags are read from PauseHammerItem and StasisHandler. The
        // inspector only reports them and never changes them.
        player.m_213846_(Component.m_237113_("AI-active pause: "
                        + PauseHammerItem.isSoftPaused(target)
                        + " | Complete stasis: " + StasisHandler.isInStasis(target))
                .m_130940_(ChatFormatting.GRAY));
        // With no effects the line reads "Effects: none". Otherwise each effect is formatted by
        // describeEffect and the results are joined with ", ".
        final String effects = target.m_21220_().isEmpty()
                ? "none"
                : target.m_21220_().stream()
                .map(EntityInspectorItem::describeEffect)
                .collect(Collectors.joining(", "));
        player.m_213846_(Component.m_237113_("Effects: " + effects)
                .m_130940_(ChatFormatting.GRAY));
    }

    private static void inspectMob(final Player player, final Mob mob) {
        // When m_5448_ is null the target is shown as "none". Otherwise the target's display name
        // is flattened to plain text.
        final String currentTarget = mob.m_5448_() == null
                ? "none"
                : mob.m_5448_().m_5446_().getString();
        player.m_213846_(Component.m_237113_("No AI: " + mob.m_21525_()
                        + " | Persistent: " + mob.m_21532_()
                        + " | Current target: " + currentTarget)
                .m_130940_(ChatFormatting.GRAY));
    }

    private static String describeEffect(final MobEffectInstance instance) {
        final ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(instance.m_19544_());
        final String effectId = key == null ? "unknown" : key.toString();
        // Finite durations get a "t" suffix, so 200 prints as "200t". When m_267577_ is true the
        // word "infinite" replaces the number.
        final String duration = instance.m_267577_() ? "infinite" : instance.m_19557_() + "t";
        // The level shown is m_19564_ plus one, so a value of 0 reads as level 1 and 1 reads as
        // level 2.
        return effectId + " " + (instance.m_19564_() + 1) + " ("
                + duration + ")";
    }

    /**
     * The same string is shown and put in the click event, so what is copied matches what is
     * displayed. The hover text explains the click.
     */
    private static MutableComponent copyable(final String text, final String hoverText) {
        return Component.m_237113_(text).m_130938_(style -> style
                .m_131140_(ChatFormatting.AQUA).m_131162_(true)
                .m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, text))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                        Component.m_237113_(hoverText))));
    }

    @Override
    public void m_7373_(final ItemStack stack, final Level level, final List<Component> components,
                        final TooltipFlag advanced) {
        // The mod's line is added before super runs, so it sits above anything the base item
        // appends.
        components.add(Component.m_237115_("item.debugitems.entity_inspector.tooltip")
                .m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(stack, level, components, advanced);
    }
}

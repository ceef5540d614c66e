/*
 * Left-clicking an entity lists every live, loaded entity of exactly the same type across all the
 * server's levels. findAllLoadedEntities gathers the matches and sorts them: the player's own
 * dimension first, then by dimension id, then by distance. onLeftClickEntity prints a count header
 * and one numbered line per match. Each line's coordinates come from createCoordinates, and
 * clicking them pre-fills a cross-dimension teleport command. LocatedEntity carries the per-match
 * data between the search and the output.
 */
package com.beltalio.debugitems.item;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Searches all loaded server worlds for every live entity of the clicked type.
 */
public final class EntityLocatorItem extends Item {
    /**
     * Creates the locator.
     */
    public EntityLocatorItem(final Properties properties) {
        super(properties);
    }

    @Override
    public boolean onLeftClickEntity(final ItemStack stack, final Player player, final Entity entity) {
        // A multipart piece is replaced by its parent, so the search uses the parent's type rather
        // than the part's.
        final Entity target = entity instanceof PartEntity<?> part ? part.getParent() : entity;
        // Outside a ServerLevel it returns true without searching; the true return still cancels
        // the normal attack.
        if (!(player.m_9236_() instanceof ServerLevel playerLevel)) {
            return true;
        }

        final EntityType<?> targetType = target.m_6095_();
        final ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(targetType);
        // Without a registry id the header could not name the type, so the search is skipped and a
        // red error is sent instead.
        if (entityId == null) {
            player.m_213846_(Component.m_237113_("Could not identify that entity type.")
                    .m_130940_(ChatFormatting.RED));
            return true;
        }

        final List<LocatedEntity> matches = findAllLoadedEntities(playerLevel, player, targetType);
        // Only a count of exactly 1 uses "entity."; 0 and 2 or more read "entities.".
        player.m_213846_(Component.m_237113_("[Entity Locator] ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("Found " + matches.size() + " loaded " + entityId
                                + (matches.size() == 1 ? " entity." : " entities."))
                        .m_130940_(ChatFormatting.YELLOW)));

        // Numbers start at 1 and follow the sorted order, so #1 is the nearest match in the
        // player's dimension when one exists.
        int index = 1;
        for (final LocatedEntity match : matches) {
            // Matches in other dimensions carry an infinite distance. That value is never printed,
            // because "Different dimension" is shown in red instead.
            final String distanceText = match.sameDimension()
                    ? String.format(Locale.ROOT, " | %.1f blocks away", match.distance())
                    : " | Different dimension";
            player.m_213846_(Component.m_237113_("#" + index + " ")
                    .m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237113_("[" + match.dimension() + "] ")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE))
                    .m_7220_(createCoordinates(match))
                    .m_7220_(Component.m_237113_(distanceText)
                            .m_130940_(match.sameDimension()
                                    ? ChatFormatting.YELLOW
                                    : ChatFormatting.RED)));
            index++;
        }
        return true;
    }

    private static List<LocatedEntity> findAllLoadedEntities(final ServerLevel playerLevel, final Player player,
                                                             final EntityType<?> targetType) {
        final List<LocatedEntity> matches = new ArrayList<>();
        final MinecraftServer server = playerLevel.m_7654_();
        // Every level from m_129785_ is scanned. Only entities that m_8583_ yields are seen, which
        // is the loaded set the header refers to.
        for (ServerLevel searchLevel : server.m_129785_()) {
            final ResourceLocation dimension = searchLevel.m_46472_().m_135782_();
            final boolean sameDimension = searchLevel.m_46472_().equals(playerLevel.m_46472_());
            for (Entity candidate : searchLevel.m_8583_()) {
                // The type is compared by identity, and entities that fail the m_213877_ or
                // m_6084_ checks are skipped even if they are still iterated.
                if (!candidate.m_213877_()
                        && candidate.m_6084_()
                        && candidate.m_6095_() == targetType) {
                    // The distance is the square root of m_20280_: for example, 25.0 becomes 5.0
                    // blocks.
                    final double distance = sameDimension
                            ? Math.sqrt(player.m_20280_(candidate))
                            : Double.POSITIVE_INFINITY;
                    matches.add(new LocatedEntity(candidate, dimension, sameDimension, distance));
                }
            }
        }
        // false sorts before true, so negating sameDimension puts the player's dimension first.
        // Example: matches at 10.0 and 3.0 in the player's dimension plus two elsewhere come out
        // as 3.0, 10.0, then the others ordered by dimension id.
        matches.sort(Comparator.comparing((LocatedEntity match) -> !match.sameDimension())
                .thenComparing(match -> match.dimension().toString())
                .thenComparingDouble(LocatedEntity::distance));
        return matches;
    }

    private static MutableComponent createCoordinates(final LocatedEntity match) {
        final Entity entity = match.entity();
        final String coordinates = String.format(Locale.ROOT, "%.2f, %.2f, %.2f",
                entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        // The command is rounded to two decimals like the displayed text, so it targets the shown
        // point and not the exact position. SUGGEST_COMMAND only places it in the chat box; the
        // player must still send it.
        final String teleportCommand = String.format(Locale.ROOT,
                "/execute in %s run tp @s %.2f %.2f %.2f",
                match.dimension(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        return Component.m_237113_(coordinates).m_130938_(style -> style
                .m_131140_(ChatFormatting.AQUA).m_131162_(true)
                .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, teleportCommand))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                        Component.m_237113_("Click to prepare teleport command"))));
    }

    @Override
    public void m_7373_(final ItemStack stack, final Level level, final List<Component> components,
                        final TooltipFlag advanced) {
        components.add(Component.m_237115_("item.debugitems.entity_locator.tooltip.scan")
                .m_130940_(ChatFormatting.YELLOW));
        components.add(Component.m_237115_("item.debugitems.entity_locator.tooltip.loaded")
                .m_130940_(ChatFormatting.RED));
        super.m_7373_(stack, level, components, advanced);
    }

    /**
     * Immutable snapshot of one match. distance is positive infinity whenever sameDimension is
     * false.
     */
    private record LocatedEntity(Entity entity,
                                 ResourceLocation dimension,
                                 boolean sameDimension,
                                 double distance) {}
}

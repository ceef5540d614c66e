/*
 * Checks the four strike items by hitting entities with the hit command, where part aims at a
 * multipart mob's part. Listeners on the Forge event bus catch the death and damage events the
 * kills raise. Mob Killer kills through its own damage type, Mob Remover removes at once, Entity
 * Checker prints state to chat, and Entity Locator lists loaded entities of a type across
 * dimensions.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

/** Mob Killer, Mob Remover, Entity Checker and Entity Locator. */
class StrikeItemsTest {
    @Test
    void mobKillerKillsThroughLivingBaneEvenAnInvulnerableMob() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0");
        // The kill must still land after the zombie is given true through the call below.
        session.entity(2).m_20331_(true);
        List<String> deaths = new ArrayList<>();
        // Records each death's damage type id, which shows the kill comes from
        // debugitems.living_bane and from no other source.
        MinecraftForge.EVENT_BUS.addListener((LivingDeathEvent e) -> deaths.add(e.getSource().type().msgId()));
        has(session.run("give debugitems:mob_killer", "hit 2"), "[actionbar] Living Bane struck down Zombie\nhit: cancelled");
        assertEquals(List.of("debugitems.living_bane"), deaths);
        has(session.line(2), "health 0.0/20.0 dead");
        // The dead zombie stays listed for 19 more ticks and is removed on the 20th.
        session.run("tick 19");
        has(session.line(2), " dead");
        session.run("tick");
        has(session.line(2), " removed");
    }

    @Test
    void mobKillerReachesAPartsParentForcesTheKillAndHitsTheRestNormally() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:ender_dragon 0 70 20", "spawn minecraft:zombie 3 64 0", "spawn minecraft:boat 2 64 2",
                "give debugitems:mob_killer");
        has(session.run("hit 2 part"), "Living Bane struck down Ender Dragon");
        has(session.line(2), "health 0.0/200.0 dead");
        // From here all damage is set to zero, so zombie 3 dying shows that the killer forces the
        // death rather than relying on damage.
        MinecraftForge.EVENT_BUS.addListener((LivingDamageEvent e) -> e.setAmount(0.0F));
        session.run("hit 3");
        has(session.line(3), "health 0.0/20.0 dead");
        // A boat is not a living target, so it takes an ordinary attack.
        assertEquals("hit: attacked\n", session.run("hit 4"));
        // The wielder is no target: hitting itself is an ordinary attack, whose damage the listener takes away.
        assertEquals("hit: attacked\n", session.run("hit 1"));
        has(session.line(1), "health 20.0/20.0 alive");
    }

    @Test
    void mobRemoverRemovesAtOnceTheWholeParentButNoPlayer() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "spawn minecraft:ender_dragon 0 70 20", "give debugitems:mob_despawner");
        // Removal is immediate, with no 20-tick death wait as with the killer.
        has(session.run("hit 2"), "[actionbar] Removed Zombie");
        has(session.line(2), " removed");
        // Hitting a part removes the whole dragon, entity 3.
        has(session.run("hit 3 part"), "[actionbar] Removed Ender Dragon");
        has(session.line(3), " removed");
        has(session.run("hit 1"), "[actionbar] Mob Remover does not remove players.\nhit: cancelled");
        has(session.line(1), " alive");
    }

    @Test
    void entityCheckerReportsTheWholeStateWithoutHurting() {
        HostSession session = new HostSession();
        // The x of 3.456 is printed with two decimals as 3.46, and slowness amplifier 2 is shown
        // as level 3.
        session.run("spawn minecraft:zombie 3.456 64 0", "effect 2 minecraft:slowness 200 2", "hurt 2 4",
                "give debugitems:entity_inspector");
        String uuid = session.entity(2).m_20148_().toString();
        String out = session.run("hit 2");
        assertEquals("[chat] [Entity Checker] Zombie\n"
                + "[chat] Type: minecraft:zombie {copy_to_clipboard: minecraft:zombie}\n"
                + "[chat] UUID: " + uuid + " {copy_to_clipboard: " + uuid + "}\n"
                + "[chat] Position: 3.46, 64.00, 0.00\n"
                + "[chat] Velocity: 0.00, 0.00, 0.00\n"
                + "[chat] Invulnerable: false | No gravity: false | Silent: false\n"
                + "[chat] Health: 16.0 / 20.0 | Armor: 0\n"
                + "[chat] AI-active pause: false | Complete stasis: false\n"
                + "[chat] Effects: minecraft:slowness 3 (200t)\n"
                + "[chat] No AI: false | Persistent: false | Current target: Dev\n"
                + "hit: cancelled\n", out);
        // Health is still 16.0 after the check, so the checker did no damage.
        has(session.line(2), "health 16.0/20.0");
        // An entity with no effects prints "Effects: none".
        has(session.run("spawn minecraft:armor_stand 0 64 0", "hit 3"), "Effects: none");
    }

    @Test
    void entityLocatorListsLiveEntitiesOfTheTypeNearestFirstThenOtherDimensions() {
        HostSession session = new HostSession();
        // Entities 2 to 7 are zombies and 8 is a wolf. Zombie 6 is killed and zombie 7 removed
        // first, leaving four: 2 and 3 in the overworld, 4 in the nether and 5 in the end.
        session.run("spawn minecraft:zombie 10.5 64 0.5", "spawn minecraft:zombie 3.5 64 0.5",
                "spawn minecraft:zombie 1 64 1 minecraft:the_nether", "spawn minecraft:zombie 7 64 7 minecraft:the_end",
                "spawn minecraft:zombie 20 64 0", "spawn minecraft:zombie 30 64 0", "spawn minecraft:wolf 2 64 0",
                "give debugitems:mob_killer", "hit 6", "give debugitems:mob_despawner", "hit 7",
                "give debugitems:entity_locator");
        // Entries in the player's dimension come first, nearest first, and the end is listed
        // before the nether, with no distance for either. The distances fit a player at x 0.5: 3.5
        // gives 3.0 and 10.5 gives 10.0.
        assertEquals("[chat] [Entity Locator] Found 4 loaded minecraft:zombie entities.\n"
                + "[chat] #1 [minecraft:overworld] 3.50, 64.00, 0.50 {suggest_command: /execute in minecraft:overworld"
                + " run tp @s 3.50 64.00 0.50} | 3.0 blocks away\n"
                + "[chat] #2 [minecraft:overworld] 10.50, 64.00, 0.50 {suggest_command: /execute in minecraft:overworld"
                + " run tp @s 10.50 64.00 0.50} | 10.0 blocks away\n"
                + "[chat] #3 [minecraft:the_end] 7.00, 64.00, 7.00 {suggest_command: /execute in minecraft:the_end"
                + " run tp @s 7.00 64.00 7.00} | Different dimension\n"
                + "[chat] #4 [minecraft:the_nether] 1.00, 64.00, 1.00 {suggest_command: /execute in minecraft:the_nether"
                + " run tp @s 1.00 64.00 1.00} | Different dimension\n"
                + "hit: cancelled\n", session.run("hit 2"));
        String nether = session.run("go minecraft:the_nether", "hit 4");
        // From the nether the zombie at 1, 64, 1 becomes #1, 0.7 blocks away, the square root of
        // 0.5² + 0.5².
        has(nether, "#1 [minecraft:the_nether] 1.00, 64.00, 1.00", "| 0.7 blocks away");
        // A single match uses the singular "entity".
        has(session.run("hit 8"), "Found 1 loaded minecraft:wolf entity.");
    }
}

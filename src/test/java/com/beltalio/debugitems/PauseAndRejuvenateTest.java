/*
 * Drives the Creature Pauser and the Rejuvenator through host commands and checks the entity lines
 * and action bar text they leave. A plain hit toggles a soft pause that keeps AI on but adds a
 * strong hidden slowness. A crouched hit toggles stasis with NoAI and NoGravity. Each mode is
 * marked in the entity's data, so that release can put back what was there before. Entity 1 is the
 * player, and spawned entities are numbered from 2 in spawn order.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static com.beltalio.debugitems.HostSession.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

/** Creature Pauser (soft pause and complete stasis) and Rejuvenator. */
class PauseAndRejuvenateTest {
    @Test
    void softPauseStopsTheMobWithAiOnAndItsReleaseRestoresTheEarlierSlowness() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "effect 2 minecraft:slowness 300 1", "give debugitems:pause_hammer");
        has(session.run("hit 2"), "[actionbar] AI-active pause enabled for Zombie");
        session.run("tick 20");
        // While paused, slowness is expected at amplifier 9 with 2147483627 ticks left, which is
        // Integer.MAX_VALUE less the 20 ticks just run. It is also hidden, and the zombie has not
        // moved.
        has(session.line(2), "3.00 64.00 0.00", "NoAI=false", "effects=[minecraft:slowness x9 2147483627t hidden]");
        has(session.run("hit 2"), "[actionbar] AI-active pause released for Zombie");
        String line = session.line(2);
        // Release brings back the earlier slowness x1 with its 300 ticks, as it was when the pause
        // began, and leaves the data tag empty.
        has(line, "effects=[minecraft:slowness x1 300t]", "data={}");
        session.run("tick 20");
        // With AI on again the zombie walks during these 20 ticks, so z goes from 0.00 to 1.40.
        has(session.line(2), "3.00 64.00 1.40");
    }

    @Test
    void aStrongerSlownessResistsAndNothingIsStored() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "effect 2 minecraft:slowness 300 10", "give debugitems:pause_hammer");
        // Slowness X is amplifier 10, above the pause's 9, so the hit is refused and nothing is
        // written to the data tag.
        has(session.run("hit 2"), "[actionbar] That creature resisted Slowness X. Use crouch-hit for complete stasis.");
        has(session.line(2), "effects=[minecraft:slowness x10 300t]", "data={}");
        has(session.run("hit 1"), "[actionbar] Creature Pauser does not pause players.\nhit: cancelled");
        // A boat is neither refused nor paused; the hit goes through as an ordinary attack.
        has(session.run("spawn minecraft:boat 0 64 0", "hit 3"), "hit: attacked");
    }

    @Test
    void stasisPinsTheMobSkippingItsTickAndReleasesItsFlagsAsTheyWere() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "effect 2 minecraft:slowness 300 0", "give debugitems:pause_hammer",
                "sneak on");
        Entity zombie = session.entity(2);
        zombie.m_146922_(90.0F);
        has(session.run("hit 2"), "[actionbar] Complete stasis enabled for Zombie");
        // The position and the value set after stasis begins must both be undone within the 20
        // ticks; the line still shows 3 64 0 and the 90.0 set before the hit.
        zombie.m_6034_(9.0D, 70.0D, 9.0D);
        zombie.m_146922_(10.0F);
        session.run("tick 20");
        // The slowness still has 300 ticks after 20 ticks have run, which shows the zombie's own
        // tick, where effects count down, is skipped.
        has(session.line(2), "3.00 64.00 0.00 rot 90.0 0.0", "NoGravity=true NoAI=true", "slowness x0 300t");
        // Switching to the inspector and leaving sneak only reports the mode; stasis stays on.
        has(session.run("give debugitems:entity_inspector", "sneak off", "hit 2"),
                "AI-active pause: false | Complete stasis: true");
        has(session.run("give debugitems:pause_hammer", "sneak on", "hit 2"), "[actionbar] Stasis released for Zombie");
        has(session.line(2), "NoGravity=false NoAI=false", "data={}");
    }

    @Test
    void enteringOneModeReleasesTheOther() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "effect 2 minecraft:slowness 300 1", "give debugitems:pause_hammer",
                "hit 2", "sneak on", "hit 2");
        String line = session.line(2);
        // A crouched hit on a soft-paused mob first gives back its slowness x1 and then marks
        // stasis, so only the hard flag remains.
        has(line, "slowness x1 300t", "debugitems_hard_paused:1b");
        lacks(line, "debugitems_soft_paused");
        session.run("sneak off", "hit 2");
        line = session.line(2);
        has(line, "NoAI=false", "debugitems_soft_paused:1b", "slowness x9");
        lacks(line, "debugitems_hard_paused");
    }

    @Test
    void aPausedMobThatDiesIsReleasedOnItsNextTick() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "give debugitems:pause_hammer", "sneak on", "hit 2", "hurt 2 100");
        has(session.line(2), "NoAI=true", "debugitems_hard_paused");
        session.run("tick");
        // One tick after death the stasis flags and data are cleared, even though the mob stays
        // dead.
        has(session.line(2), " dead", "NoGravity=false NoAI=false", "data={}");
    }

    @Test
    void rejuvenatorHealsFullyWithParticlesAndChime() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "hurt 2 7", "give debugitems:rejuvenator");
        assertEquals("[actionbar] Rejuvenated Zombie\n"
                + "[particles] minecraft:happy_villager x18 at 3.00 64.98 0.00\n"
                + "[sound] minecraft:block.amethyst_block.chime pitch 1.2\n"
                + "hit: cancelled\n", session.run("hit 2"));
        // The zombie was at 13 after taking 7 damage; the hit brings it to the full 20.
        has(session.line(2), "health 20.0/20.0");
        has(session.run("hit 1"), "[actionbar] The Rejuvenator does not affect players.");
        has(session.run("spawn minecraft:boat 0 64 0", "hit 3"), "hit: attacked");
        // A dead target gets a message and is not healed.
        has(session.run("hurt 2 100", "hit 2"), "[actionbar] That entity is already dead.");
    }

    @Test
    void rebootCalmsAnAngryNeutralMobAndResetsItsState() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:wolf 3 64 0", "effect 2 minecraft:slowness 300 1", "give debugitems:pause_hammer",
                "hit 2", "hurt 2 3");
        Entity wolf = session.entity(2);
        // The two calls below change values that the saved tag, read at the end, expects the
        // reboot to bring back to Air:300 and FallDistance:0.0f.
        wolf.m_20301_(10);
        wolf.f_19789_ = 5.0F;
        // Before the reboot the wolf holds anger at the player's UUID and targets entity 1.
        has(session.line(2), "anger=" + session.host.player().m_20148_(), "angry_at=", "target=#1");
        session.run("give debugitems:rejuvenator", "sneak on");
        assertEquals("[actionbar] Rejuvenated and rebooted Wolf\n"
                + "[particles] minecraft:happy_villager x30 at 3.00 64.43 0.00\n"
                + "[sound] minecraft:block.amethyst_block.chime pitch 0.7\n"
                + "hit: cancelled\n", session.run("hit 2"));
        // The crouched reboot clears effects, target, memories, anger and the pause data in one
        // hit; 8.0/8.0 is the wolf's full health.
        has(session.line(2), "health 8.0/8.0", "effects=[]", "target=null memories={} anger=null data={}");
        has(wolf.m_20240_(new net.minecraft.nbt.CompoundTag()).toString(), "Air:300", "FallDistance:0.0f");
    }
}

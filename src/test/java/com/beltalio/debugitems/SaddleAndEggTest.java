/*
 * Checks the Mounting Saddle and the Copying Spawn Egg. A saddle hit stores a selected mount in
 * the stack, and a use on another mob makes that mob ride it. An egg hit stores an entity type, or
 * with crouch its whole NBT, and a use on a block spawns a copy. Refusals are expected to show an
 * action bar message and leave the world unchanged. The egg's model and tint follow the type it
 * stores.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static com.beltalio.debugitems.HostSession.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/** Mounting Saddle and Copying Spawn Egg, with the egg's model and colours. */
class SaddleAndEggTest {
    @Test
    void saddleSelectsAMountAndMountsTheNextMobOnIt() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "spawn minecraft:wolf 5 64 0", "give debugitems:mounting_saddle");
        has(session.run("hit 2"), "[actionbar] Selected mount: Zombie\nhit: cancelled");
        // The selection is stored with its dimension, shown in the tooltip, and makes the saddle
        // glint.
        has(session.run("tooltip"), "Selected: Zombie [minecraft:overworld]\nfoil: true");
        has(session.run("interact 3"), "[actionbar] Mounted Wolf onto Zombie\ninteract: CONSUME");
        has(session.line(3), "vehicle=#2");
        // A successful mount clears the selection, leaving no glint and no tag.
        has(session.run("tooltip"), "foil: false");
        has(session.run("stack"), "tag none");
        has(session.run("hit 1"), "[actionbar] Players cannot be selected as mounts.");
        // Using the player as rider gives PASS with no message even with nothing selected, while a
        // mob with nothing selected gets a hint, so the player check comes first.
        assertEquals("interact: PASS\n", session.run("interact 1"));
    }

    @Test
    void eachSaddleRefusalKeepsTheWorldAsItWas() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "spawn minecraft:wolf 5 64 0",
                "spawn minecraft:wolf 1 64 1 minecraft:the_nether", "give debugitems:mounting_saddle");
        has(session.run("interact 3"), "[actionbar] Select a mount with left-click first.");
        session.run("hit 2");
        // After this self-ride refusal the selection is still kept, since the next interact is
        // judged against the selected zombie.
        has(session.run("interact 2"), "[actionbar] An entity cannot ride itself.");
        // Entity 4 is the wolf spawned in the nether; the player goes there while the selection
        // still names the overworld zombie.
        has(session.run("go minecraft:the_nether", "interact 4"), "[actionbar] The selected mount is in another dimension.");
        session.run("go minecraft:overworld", "interact 3", "hit 3");
        // Wolf 3 now rides zombie 2 and is the selection, so mounting 2 on it would make a loop;
        // the refusal leaves both lines as they were.
        has(session.run("interact 2"), "[actionbar] That would create a passenger loop.");
        has(session.line(2), "passengers=[#3]");
        lacks(session.line(2), "vehicle=");
        session.run("hit 2");
        // With zombie 2 selected again, the wolf that already rides it is refused.
        has(session.run("interact 3"), "[actionbar] That rider is already part of this mount stack.");
        has(session.line(3), "vehicle=#2");
        // The last refusal is expected to leave no tag on the stack.
        has(session.run("stack"), "tag none");
    }

    @Test
    void saddleKeepsTheSelectionWhenTheMountIsGoneAndClearsItOnCrouchUse() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "spawn minecraft:wolf 5 64 0", "give debugitems:mounting_saddle",
                "hit 2");
        session.entity(2).m_146870_();
        // With the mount gone, the selection still shows in the tooltip until a crouched use
        // clears it.
        has(session.run("interact 3"), "[actionbar] The selected mount is not currently loaded.");
        has(session.run("tooltip"), "Selected: Zombie");
        has(session.run("sneak on", "use"), "[actionbar] Mount selection cleared.\nuse: CONSUME");
        has(session.run("stack"), "tag none");
    }

    @Test
    void eggCopiesATypeAndSpawnsItAboveTheClickedTop() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "give debugitems:copying_spawn_egg");
        has(session.run("useon 0 63 0 up"), "[actionbar] Copy an entity first.");
        has(session.run("hit 2"), "[actionbar] Copied entity type: Zombie");
        // The spawn goes on top of the clicked block: the up face of 0 63 0 gives the block centre
        // 0.50, 64.00, 0.50.
        has(session.run("useon 0 63 0 up"), "[actionbar] Spawned Zombie");
        has(session.line(3), "minecraft:zombie Zombie minecraft:overworld 0.50 64.00 0.50", "health 20.0/20.0");
        has(session.run("hit 1"), "[actionbar] Players cannot be copied.");
        // Dead entities are refused, and are still refused 20 ticks later.
        has(session.run("hurt 2 100", "hit 2"), "[actionbar] That entity cannot be copied.");
        has(session.run("tick 20", "hit 2"), "[actionbar] That entity cannot be copied.");
    }

    @Test
    void fullCopyKeepsTheNbtAndReplacesIdentityAndPlace() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "hurt 2 4", "effect 2 minecraft:slowness 100 0",
                "give debugitems:copying_spawn_egg", "sneak on");
        session.host.player().m_146922_(45.0F);
        has(session.run("hit 2"), "[actionbar] Copied entity with NBT: Zombie");
        has(session.run("tooltip"), "Saved: Zombie [minecraft:zombie] + NBT\nfoil: true");
        String stored = session.run("stack");
        has(session.run("useon 5 63 5 north"), "[actionbar] Spawned Zombie");
        // The NBT copy keeps the source's health 16 and its slowness, and takes the 45.0 given to
        // the player before the hit. It appears at 5.50 63.00 4.50, the centre of the space north
        // of the clicked block.
        has(session.line(3), "5.50 63.00 4.50 rot 45.0 0.0 health 16.0/20.0", "effects=[minecraft:slowness x0 100t]");
        // The copy gets a new UUID, and spawning leaves the stored tag unchanged.
        assertNotEquals(session.entity(2).m_20148_(), session.entity(3).m_20148_());
        assertEquals(stored, session.run("stack"));
        session.run("sneak off", "hit 2");
        has(session.run("tooltip"), "Saved: Zombie [minecraft:zombie]\nfoil: false");
        // A plain hit replaces the NBT copy with a type-only one, so the next spawn is a fresh
        // zombie at full health with no effects.
        lacks(session.run("stack"), "debugitems_copied_entity_data");
        has(session.run("useon 5 63 5 north"), "Spawned Zombie");
        has(session.line(4), "health 20.0/20.0", "effects=[]");
        has(session.run("sneak on", "use"), "[actionbar] Copied entity cleared.");
        has(session.run("stack"), "tag none");
    }

    @Test
    void eggLooksLikeTheStoredMobsEgg() {
        HostSession session = new HostSession();
        session.run("spawn minecraft:zombie 3 64 0", "spawn minecraft:armor_stand 5 64 0", "give debugitems:copying_spawn_egg");
        String own = "model: debugitems:item/copying_spawn_egg (parent minecraft:item/template_spawn_egg), "
                + "tint 0 FFFFFF, tint 1 FFFFFF\n";
        // With nothing stored the egg uses the mod's own model, with both tint layers white.
        assertEquals(own, session.run("model"));
        session.run("hit 2");
        assertEquals("model: minecraft:item/zombie_spawn_egg (parent minecraft:item/template_spawn_egg), "
                + "tint 0 00AFAF, tint 1 799C65\n", session.run("model"));
        session.run("hit 3");
        assertEquals(own, session.run("model"));
    }
}

/*
 * Checks the Replacing Pick and the Immortality Boots. On a crouched mine the pick stores a
 * block's state and block entity data in its stack tag, and a crouched use on another block pastes
 * them there. The boots, worn by player 1 through the wear command, are expected to cancel damage
 * and death and to repair themselves and their wearer each tick.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static com.beltalio.debugitems.HostSession.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

/** Replacing Pick and Immortality Boots. */
class PickAndBootsTest {
    /**
     * A command block with a Command value, which gives a block entity whose data every copy and
     * paste can be checked against.
     */
    private static final String COMMAND_BLOCK = "setblock 0 64 5 minecraft:command_block Command=say_hi";

    @Test
    void pickCopiesABlockWithItsDataAndPastesItAtTheTarget() {
        HostSession session = new HostSession();
        session.run(COMMAND_BLOCK, "setblock 3 64 5 minecraft:stone", "give debugitems:replacing_pick");
        // Mining without sneaking neither breaks nor copies: the block stays and the stack holds
        // nothing.
        assertEquals("mine: kept\n", session.run("mine 0 64 5"));
        has(session.run("block 0 64 5"), "minecraft:command_block");
        has(session.run("sneak on", "mine 0 64 5"), "[actionbar] Copied Command Block\nmine: kept");
        has(session.run("tooltip"), "Copied: Command Block [minecraft:command_block]\nfoil: true");
        String stored = session.run("stack");
        // The stored tag keeps the source's own x, y, z of 0, 64, 5. On paste they are rewritten
        // to the target's 3, 64, 5, while Command is kept.
        has(stored, "debugitems_copied_block_entity:{Command:\"say_hi\",id:\"minecraft:command_block\",x:0,y:64,z:5}");
        has(session.run("useon 3 64 5 up"), "[actionbar] Replaced target with Command Block\nuseon: CONSUME");
        assertEquals("block: minecraft:command_block {Command:\"say_hi\",id:\"minecraft:command_block\",x:3,y:64,z:5}\n",
                session.run("block 3 64 5"));
        // Pasting does not use up the copy, so the same block can be pasted again.
        assertEquals(stored, session.run("stack"));
    }

    @Test
    void pickKeepsAStatesPropertiesAndIgnoresAir() {
        HostSession session = new HostSession();
        session.run("setblock 6 64 6 debugitems:sky_block clean=true", "setblock 3 64 5 minecraft:stone",
                "give debugitems:replacing_pick", "sneak on", "mine 6 64 6");
        String stored = session.run("stack");
        // Crouch-mining air at 9 64 9 keeps the earlier copy: the output is the kept line followed
        // by the unchanged stack.
        assertEquals("mine: kept\n" + stored, session.run("mine 9 64 9", "stack"));
        session.run("useon 3 64 5 up");
        has(session.run("block 3 64 5"), "block: debugitems:sky_block[clean=true]");
        // Without sneaking, use on a block passes and pastes nothing, so the stone stays.
        assertEquals("useon: PASS\n", session.run("setblock 3 64 5 minecraft:stone", "sneak off", "useon 3 64 5 up"));
        has(session.run("block 3 64 5"), "block: minecraft:stone");
    }

    @Test
    void pickClearsItsCopyToNoTagAndAsksForOneFirst() {
        HostSession session = new HostSession();
        session.run(COMMAND_BLOCK, "give debugitems:replacing_pick", "sneak on");
        // Pasting with nothing copied only shows a hint.
        has(session.run("useon 0 64 5 up"), "[actionbar] Copy a block with crouch-left-click first.");
        session.run("mine 0 64 5");
        // A crouched use in the air clears the copy by removing the whole tag, so a second use
        // finds nothing to clear and passes.
        has(session.run("use"), "[actionbar] Copied block cleared.\nuse: CONSUME");
        has(session.run("stack"), "tag none");
        assertEquals("use: PASS\n", session.run("use"));
    }

    @Test
    void bootsTakeAwayTheWearersDamage() {
        HostSession session = new HostSession();
        session.run("wear debugitems:immortality_boots");
        // hurt reports true even though health stays at 20.0, so its result alone does not show
        // whether the boots acted; the entity line is checked instead.
        has(session.run("hurt 1 5"), "hurt: true");
        has(session.line(1), "health 20.0/20.0 alive");
        has(session.run("hurt 1 1000"), "hurt: true");
        has(session.line(1), "health 20.0/20.0 alive");
        // Wearing air takes the boots off, and the same 1000 damage then kills.
        has(session.run("wear minecraft:air", "hurt 1 1000"), "hurt: true");
        has(session.line(1), "health 0.0/20.0 dead");
    }

    @Test
    void bootsCancelTheWearersDeath() {
        HostSession session = new HostSession();
        Player player = session.host.player();
        session.run("wear debugitems:immortality_boots");
        // No hurt command is used here: the value is set to 0.0F and the death call made directly,
        // and the boots must bring health back to 20.0.
        player.m_21153_(0.0F);
        player.m_6667_(new DamageSource(null, null));
        assertEquals(20.0F, player.m_21223_());
        lacks(session.line(1), " dead");
    }

    @Test
    void bootsMendThemselvesAndTheWearerEachTick() {
        HostSession session = new HostSession();
        Player player = session.host.player();
        session.run("wear debugitems:immortality_boots");
        // A single tick must bring the boots' damage from 1 back to 0 and the wearer's health from
        // 3 to 20.
        player.m_6844_(EquipmentSlot.FEET).m_41721_(1);
        player.m_21153_(3.0F);
        session.run("tick");
        assertEquals(0, player.m_6844_(EquipmentSlot.FEET).m_41773_());
        assertEquals(20.0F, player.m_21223_());
    }
}

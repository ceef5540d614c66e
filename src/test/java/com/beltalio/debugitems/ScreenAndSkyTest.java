/*
 * Checks what the screen blocks and the sky block draw, using the render command and the [draw]
 * lines it prints. Each line gives the vertex format, the quad count, whether colour writes were
 * on, and each colour with its count. Screen block entities on the client are expected to join and
 * leave ScreenBlockEntity.clientInstances as blocks are placed and replaced. The sky block draws
 * position-only quads with colour writes off until it is toggled clean.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static com.beltalio.debugitems.HostSession.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.debugitems.block.entity.ScreenBlockEntity;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

/** The screen blocks and the sky block, drawn by ScreenRenderer and SkyMaskRenderer. */
class ScreenAndSkyTest {
    @Test
    void eachScreenDrawsSixQuadsInItsColour() {
        HostSession session = new HostSession();
        // Each screen's name with its colour in hex; that colour must appear on all six quads.
        String[][] screens = {{"green", "4CFF00"}, {"blue", "0094FF"}, {"white", "FFFFFF"}, {"black", "000000"}};
        for (String[] screen : screens) {
            session.run("setblock 0 64 3 debugitems:" + screen[0] + "_screen");
            BlockEntity client = Minecraft.m_91087_().f_91073_.m_7702_(new BlockPos(0, 64, 3));
            assertTrue(ScreenBlockEntity.clientInstances().contains(client));
            assertEquals("[draw] POSITION_COLOR 6 quads, colour writes on, " + screen[1] + " x6\n"
                    + "render: colour writes on\n", session.run("render 0 64 0"));
        }
    }

    @Test
    void touchingScreensHideTheirSharedFaces() {
        HostSession session = new HostSession();
        String out = session.run("setblock 0 64 3 debugitems:green_screen", "setblock 1 64 3 debugitems:blue_screen",
                "render 0 64 0");
        // Two touching screens draw 10 quads: each drops the face against the other, five apiece.
        has(out, "[draw] POSITION_COLOR 10 quads", "4CFF00 x5", "0094FF x5");
    }

    @Test
    void farAndRemovedScreensAreNotDrawn() {
        HostSession session = new HostSession();
        session.run("setblock 0 64 3 debugitems:green_screen");
        // The screen at z 3 is drawn from a camera at z 68 but not from z 69, so the distance
        // cut-off lies between those two camera positions.
        has(session.run("render 0 64 68"), "[draw] POSITION_COLOR 6 quads");
        has(session.run("render 0 64 69"), "[draw] POSITION_COLOR 0 quads");
        BlockEntity client = Minecraft.m_91087_().f_91073_.m_7702_(new BlockPos(0, 64, 3));
        session.run("setblock 0 64 3 minecraft:stone");
        // Replacing the screen with stone drops its client block entity from the set, and its
        // colour is drawn no more.
        assertFalse(ScreenBlockEntity.clientInstances().contains(client));
        lacks(session.run("render 0 64 0"), "4CFF00");
    }

    @Test
    void skyBlockMasksUntilToggledCleanThenShowsTheSkyColour() {
        HostSession session = new HostSession();
        session.run("setblock 5 64 5 debugitems:sky_block");
        has(session.run("block 5 64 5"), "clean=false");
        // An unclean sky block draws six mask quads with colour writes off, then an empty coloured
        // pass, and colour writes end on.
        assertEquals("[draw] POSITION 6 quads, colour writes off\n[draw] POSITION_COLOR 0 quads, colour writes on\n"
                + "render: colour writes on\n", session.run("render 0 64 0"));
        // The toggle needs an empty hand and sneaking; giving air empties the hand.
        has(session.run("give minecraft:air", "sneak on", "useon 5 64 5 up"),
                "[actionbar] Sky block now shows the plain sky colour\nuseon: CONSUME");
        has(session.run("block 5 64 5"), "clean=true");
        assertEquals("[draw] POSITION_COLOR 6 quads, colour writes on, 78A7FF x6\nrender: colour writes on\n",
                session.run("render 0 64 0"));
        has(session.run("useon 5 64 5 up"), "[actionbar] Sky block now shows the sky behind it");
        has(session.run("block 5 64 5"), "clean=false");
        // Two touching sky blocks hide their shared faces just as screens do, leaving 10 mask
        // quads.
        has(session.run("setblock 6 64 5 debugitems:sky_block", "render 0 64 0"), "[draw] POSITION 10 quads, colour writes off");
    }

    @Test
    void skyMaskKeepsItsMarginFarFromTheOrigin() {
        HostSession session = new HostSession();
        // With the block at x 100000 and the camera at 100000.5, vertices made relative to the
        // camera put the lowest x at -0.5, and the 0.001 margin makes it -0.501. If absolute x
        // near 100000 were stored as float, whose spacing there is about 0.008, that margin would
        // be lost.
        session.run("setblock 100000 64 5 debugitems:sky_block");
        Vec3 camera = new Vec3(100000.5D, 64.0D, 0.0D);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack(),
                new Camera(camera), new Frustum(camera, 64.0D)));
        float minX = Float.MAX_VALUE;
        for (BufferBuilder.Vertex vertex : Tesselator.m_85913_().m_85915_().m_231175_().vertices()) {
            minX = Math.min(minX, vertex.position().x());
        }
        assertEquals(-0.501F, minX, 0.0001F);
    }

    @Test
    void skyBlockTogglePassesWithoutSneakingOrWithAHeldItem() {
        HostSession session = new HostSession();
        session.run("setblock 5 64 5 debugitems:sky_block", "give minecraft:air");
        // Without sneaking, or while holding an item, use passes and the block stays unclean.
        assertEquals("useon: PASS\n", session.run("useon 5 64 5 up"));
        assertEquals("useon: PASS\n", session.run("give debugitems:mob_killer", "sneak on", "useon 5 64 5 up"));
        has(session.run("block 5 64 5"), "clean=false");
    }
}

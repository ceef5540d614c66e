/*
 * Draws flat-coloured cubes for screen block entities and for sky blocks whose CLEAN property is
 * true, in the client's current level. Each RenderLevelStageEvent is handled in two phases. At
 * AFTER_SKY the pose matrix is copied into a static field and nothing is drawn. At AFTER_LEVEL
 * that stored matrix is used to draw every block that passes the level and frustum checks. The
 * faces are built as camera-relative quads in one shared buffer and uploaded in a single draw. A
 * face is left out where the neighbouring block is of the same kind, so a group of touching blocks
 * shows only its outer shell.
 */
package com.beltalio.debugitems.client;

import com.beltalio.debugitems.block.ScreenBlock;
import com.beltalio.debugitems.block.SkyBlock;
import com.beltalio.debugitems.block.entity.ScreenBlockEntity;
import com.beltalio.debugitems.block.entity.SkyBlockEntity;
import com.beltalio.debugitems.registry.ModBlocks;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "debugitems", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ScreenRenderer
{
    /**
     * Written at every AFTER_SKY event and read at the next AFTER_LEVEL event, so the value
     * carries from one call of renderScreens to the next.
     */
    private static final Matrix4f WORLD_VIEW_MATRIX = new Matrix4f();
    /**
     * Stays false until the first AFTER_SKY capture. Until then the matrix is JOML's identity, and
     * faces drawn with it would be placed wrongly, so AFTER_LEVEL draws nothing.
     */
    private static boolean worldViewCaptured;
    /**
     * Pushes the clean sky faces and their culling box 0.001 past the block on every side, so the
     * quads span -0.001 to 1.001.
     */
    private static final float SKY_EPSILON = 0.001F;

    private ScreenRenderer()
    {
    }

    @SubscribeEvent
    public static void renderScreens(RenderLevelStageEvent event)
    {
        // Remember the view matrix of the sky stage so the solid faces can be drawn after the level with it
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SKY)
        {
            WORLD_VIEW_MATRIX.set(event.getPoseStack().m_85850_().m_252922_());
            worldViewCaptured = true;
            return;
        }

        // Only AFTER_LEVEL draws. Every other stage returns, as does AFTER_LEVEL before any matrix
        // has been captured.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL || !worldViewCaptured)
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null)
        {
            return;
        }

        List<ScreenBlockEntity> screens = ScreenBlockEntity.clientInstances();
        List<SkyBlockEntity> skyBlocks = SkyBlockEntity.clientInstances();
        // Returning here, before any RenderSystem call, leaves the render state untouched when
        // there is nothing to draw.
        if (screens.isEmpty() && skyBlocks.isEmpty())
        {
            return;
        }

        PoseStack poseStack = new PoseStack();
        // A copy is passed, so nothing done to this stack can change the stored matrix before the
        // next capture.
        poseStack.m_252931_(new Matrix4f(WORLD_VIEW_MATRIX));

        Vec3 camera = event.getCamera().m_90583_();
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        // Depth test and depth writes are on and blending is off, so the colours come out opaque
        // and are hidden correctly by nearer geometry. Culling is off, so a quad shows no matter
        // which way its vertices wind.
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.depthFunc(515);
        RenderSystem.disableBlend();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The vertex format must match what vertex() writes: a position followed by a colour for
        // each vertex.
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        for (ScreenBlockEntity screen : screens)
        {
            // Skips entities caught by the first check, and entities whose level is not the one
            // the client is drawing.
            if (screen.m_58901_() || screen.m_58904_() != minecraft.f_91073_)
            {
                continue;
            }

            BlockPos pos = screen.m_58899_();
            AABB box = new AABB(pos);
            if (!event.getFrustum().m_113029_(box))
            {
                continue;
            }

            // A screen block that getColour does not know returns -1 and is not drawn.
            int colour = getColour(screen.m_58900_().m_60734_());
            if (colour == -1)
            {
                continue;
            }
            // The RGB value is split into bytes. For example, 0x4CFF00 gives red 76, green 255 and
            // blue 0.
            int red = (colour >> 16) & 0xFF;
            int green = (colour >> 8) & 0xFF;
            int blue = colour & 0xFF;
            poseStack.m_85836_();
            // The translation takes the block's offset from the camera in doubles, and the quads
            // then use corners from 0 to 1 in block space.
            poseStack.m_85837_(
                    pos.m_123341_() - camera.f_82479_,
                    pos.m_123342_() - camera.f_82480_,
                    pos.m_123343_() - camera.f_82481_);
            emitVisibleFaces(builder, poseStack.m_85850_().m_252922_(), screen, red, green, blue);
            poseStack.m_85849_();
        }

        // One colour, looked up from the level at the camera's block position, is shared by every
        // clean sky block drawn in this frame.
        int skyColor = minecraft.f_91073_.m_204166_(BlockPos.m_274446_(camera)).m_203334_().m_47463_();
        int skyRed = (skyColor >> 16) & 0xFF;
        int skyGreen = (skyColor >> 8) & 0xFF;
        int skyBlue = skyColor & 0xFF;

        for (SkyBlockEntity skyBlock : skyBlocks)
        {
            if (skyBlock.m_58901_() || skyBlock.m_58904_() != minecraft.f_91073_)
            {
                continue;
            }

            BlockState state = skyBlock.m_58900_();
            // Only sky blocks with CLEAN set are drawn here. SkyMaskRenderer takes the ones
            // without it.
            if (!state.m_60713_(ModBlocks.SKY_BLOCK.get()) || !state.m_61143_(SkyBlock.CLEAN))
            {
                continue;
            }

            BlockPos pos = skyBlock.m_58899_();
            // The culling box gets the same margin as the faces, so a block whose slightly larger
            // faces are on screen is not culled.
            AABB box = new AABB(pos).m_82400_(SKY_EPSILON);
            if (!event.getFrustum().m_113029_(box))
            {
                continue;
            }

            poseStack.m_85836_();
            poseStack.m_85837_(
                    pos.m_123341_() - camera.f_82479_,
                    pos.m_123342_() - camera.f_82480_,
                    pos.m_123343_() - camera.f_82481_);
            emitCleanSkyFaces(builder, poseStack.m_85850_().m_252922_(), minecraft.f_91073_, pos, skyRed, skyGreen, skyBlue);
            poseStack.m_85849_();
        }

        // One upload covers both loops. State is then put back for later rendering, with cull and
        // blend re-enabled and the default blend function restored.
        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.enableCull();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.depthMask(true);
    }

    /**
     * Gives a 24-bit RGB value for each of the four screen blocks. -1 cannot clash with any of
     * them, because each lies between 0 and 0xFFFFFF.
     */
    private static int getColour(Block block)
    {
        if (block == ModBlocks.GREEN_SCREEN.get())
        {
            return 0x4CFF00;
        }
        if (block == ModBlocks.BLUE_SCREEN.get())
        {
            return 0x0094FF;
        }
        if (block == ModBlocks.WHITE_SCREEN.get())
        {
            return 0xFFFFFF;
        }
        if (block == ModBlocks.BLACK_SCREEN.get())
        {
            return 0x000000;
        }
        return -1;
    }

    // Only faces that do not touch another screen block are drawn
    private static void emitVisibleFaces(BufferBuilder builder, Matrix4f matrix, ScreenBlockEntity screen, int red, int green, int blue)
    {
        BlockPos pos = screen.m_58899_();

        // isScreen accepts any ScreenBlock, so two touching screens of different colours also hide
        // their shared faces.
        if (!isScreen(screen, pos.m_7495_()))
        {
            quad(builder, matrix, red, green, blue,
                    0.0F, 0.0F, 1.0F,
                    1.0F, 0.0F, 1.0F,
                    1.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F);
        }

        if (!isScreen(screen, pos.m_7494_()))
        {
            quad(builder, matrix, red, green, blue,
                    0.0F, 1.0F, 0.0F,
                    1.0F, 1.0F, 0.0F,
                    1.0F, 1.0F, 1.0F,
                    0.0F, 1.0F, 1.0F);
        }

        if (!isScreen(screen, pos.m_122012_()))
        {
            quad(builder, matrix, red, green, blue,
                    0.0F, 0.0F, 0.0F,
                    1.0F, 0.0F, 0.0F,
                    1.0F, 1.0F, 0.0F,
                    0.0F, 1.0F, 0.0F);
        }

        if (!isScreen(screen, pos.m_122019_()))
        {
            quad(builder, matrix, red, green, blue,
                    1.0F, 0.0F, 1.0F,
                    0.0F, 0.0F, 1.0F,
                    0.0F, 1.0F, 1.0F,
                    1.0F, 1.0F, 1.0F);
        }

        if (!isScreen(screen, pos.m_122024_()))
        {
            quad(builder, matrix, red, green, blue,
                    0.0F, 0.0F, 1.0F,
                    0.0F, 0.0F, 0.0F,
                    0.0F, 1.0F, 0.0F,
                    0.0F, 1.0F, 1.0F);
        }

        if (!isScreen(screen, pos.m_122029_()))
        {
            quad(builder, matrix, red, green, blue,
                    1.0F, 0.0F, 0.0F,
                    1.0F, 0.0F, 1.0F,
                    1.0F, 1.0F, 1.0F,
                    1.0F, 1.0F, 0.0F);
        }
    }

    private static boolean isScreen(ScreenBlockEntity screen, BlockPos pos)
    {
        // If the entity has no level, this returns false and the face is drawn.
        return screen.m_58904_() != null && screen.m_58904_().m_8055_(pos).m_60734_() instanceof ScreenBlock;
    }

    private static void emitCleanSkyFaces(BufferBuilder builder, Matrix4f matrix, Level level, BlockPos pos, int red, int green, int blue)
    {
        float min = -SKY_EPSILON;
        float max = 1.0F + SKY_EPSILON;

        // The neighbour test accepts any sky block, clean or not, so a clean block touching an
        // unclean one skips their shared face.
        if (!isSkyBlock(level, pos.m_7495_()))
        {
            quad(builder, matrix, red, green, blue,
                    min, min, max,
                    max, min, max,
                    max, min, min,
                    min, min, min);
        }

        if (!isSkyBlock(level, pos.m_7494_()))
        {
            quad(builder, matrix, red, green, blue,
                    min, max, min,
                    max, max, min,
                    max, max, max,
                    min, max, max);
        }

        if (!isSkyBlock(level, pos.m_122012_()))
        {
            quad(builder, matrix, red, green, blue,
                    min, min, min,
                    max, min, min,
                    max, max, min,
                    min, max, min);
        }

        if (!isSkyBlock(level, pos.m_122019_()))
        {
            quad(builder, matrix, red, green, blue,
                    max, min, max,
                    min, min, max,
                    min, max, max,
                    max, max, max);
        }

        if (!isSkyBlock(level, pos.m_122024_()))
        {
            quad(builder, matrix, red, green, blue,
                    min, min, max,
                    min, min, min,
                    min, max, min,
                    min, max, max);
        }

        if (!isSkyBlock(level, pos.m_122029_()))
        {
            quad(builder, matrix, red, green, blue,
                    max, min, min,
                    max, min, max,
                    max, max, max,
                    max, max, min);
        }
    }

    private static boolean isSkyBlock(Level level, BlockPos pos)
    {
        return level.m_8055_(pos).m_60713_(ModBlocks.SKY_BLOCK.get());
    }

    /**
     * Writes the four corners in the order given, to make one quad in QUADS mode.
     */
    private static void quad(
            BufferBuilder builder,
            Matrix4f matrix,
            int red,
            int green,
            int blue,
            float x1,
            float y1,
            float z1,
            float x2,
            float y2,
            float z2,
            float x3,
            float y3,
            float z3,
            float x4,
            float y4,
            float z4)
    {
        vertex(builder, matrix, x1, y1, z1, red, green, blue);
        vertex(builder, matrix, x2, y2, z2, red, green, blue);
        vertex(builder, matrix, x3, y3, z3, red, green, blue);
        vertex(builder, matrix, x4, y4, z4, red, green, blue);
    }

    private static void vertex(BufferBuilder builder, Matrix4f matrix, float x, float y, float z, int red, int green, int blue)
    {
        // Alpha is always 255. Blending is turned off while these vertices are drawn, so alpha has
        // no effect anyway.
        builder.m_252986_(matrix, x, y, z).m_6122_(red, green, blue, 255).m_5752_();
    }
}

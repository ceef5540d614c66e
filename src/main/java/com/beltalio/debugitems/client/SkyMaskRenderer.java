/*
 * Runs at the AFTER_SKY stage for sky blocks whose CLEAN property is false. First it gathers those
 * that are in the client's current level and inside the frustum. Then it draws their outer faces
 * as position-only quads with all colour writes off, so only the depth buffer changes. The pose
 * stack and colour mask are restored in a finally block, so later rendering in the same frame sees
 * them as before. ScreenRenderer draws the CLEAN sky blocks.
 */
package com.beltalio.debugitems.client;

import com.beltalio.debugitems.block.SkyBlock;
import com.beltalio.debugitems.block.entity.SkyBlockEntity;
import com.beltalio.debugitems.registry.ModBlocks;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "debugitems", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SkyMaskRenderer
{
    /**
     * The margin by which each mask face sits outside the block. The culling box uses the same
     * margin.
     */
    private static final float EPSILON = 0.001F;

    private SkyMaskRenderer()
    {
    }

    @SubscribeEvent
    public static void renderSkyMasks(RenderLevelStageEvent event)
    {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY)
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null)
        {
            return;
        }

        List<BlockPos> visibleBlocks = new ArrayList<>();
        for (SkyBlockEntity blockEntity : SkyBlockEntity.clientInstances())
        {
            BlockState state = blockEntity.m_58900_();
            // Keeps only entities that are in the current level, still hold a sky block state, and
            // have CLEAN unset.
            if (blockEntity.m_58901_()
                    || blockEntity.m_58904_() != minecraft.f_91073_
                    || !state.m_60713_(ModBlocks.SKY_BLOCK.get())
                    || state.m_61143_(SkyBlock.CLEAN))
            {
                continue;
            }

            BlockPos pos = blockEntity.m_58899_();
            // Positions are gathered before any GL work, so a frame with nothing in view returns
            // without pushing the stack or changing any render state.
            if (event.getFrustum().m_113029_(new AABB(pos).m_82400_(EPSILON)))
            {
                visibleBlocks.add(pos);
            }
        }

        if (visibleBlocks.isEmpty())
        {
            return;
        }

        // This is the event's own stack, shared with later rendering, so it is pushed here and
        // popped in the finally block.
        PoseStack poseStack = event.getPoseStack();
        Vec3 cameraPos = event.getCamera().m_90583_();
        poseStack.m_85836_();

        try
        {
            // Depth only: colour writes are off so the sky stays visible through the block
            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(true);
            RenderSystem.depthFunc(515);
            RenderSystem.colorMask(false, false, false, false);
            RenderSystem.disableCull();
            RenderSystem.setShader(GameRenderer::m_172808_);

            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            // The vertex format must be position-only, because quad() writes only a position for
            // each vertex.
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
            // The pose is read once for all blocks. Each vertex already carries its offset from
            // the camera, so no per-block translation is needed.
            Matrix4f pose = poseStack.m_85850_().m_252922_();

            for (BlockPos pos : visibleBlocks)
            {
                addVisibleFaces(buffer, pose, minecraft.f_91073_, pos, cameraPos);
            }

            // All masked blocks go out in one upload, inside the try block so the restore below
            // runs even if building or drawing throws.
            BufferUploader.m_231202_(buffer.m_231175_());
        }
        finally
        {
            // Colour writes are switched back on first. If this were skipped, everything drawn
            // after the sky for the rest of the frame would be invisible.
            RenderSystem.colorMask(true, true, true, true);
            RenderSystem.depthMask(true);
            RenderSystem.depthFunc(515);
            RenderSystem.enableCull();
            poseStack.m_85849_();
        }
    }

    private static void addVisibleFaces(BufferBuilder buffer, Matrix4f pose, Level level, BlockPos pos, Vec3 cameraPos)
    {
        // Corners here are relative to the camera, taken in doubles so EPSILON survives far from
        // the origin. For block x = 100 and camera x = 100.5 this gives minX -0.501 and maxX 0.501.
        float minX = (float) (pos.m_123341_() - cameraPos.f_82479_) - EPSILON;
        float minY = (float) (pos.m_123342_() - cameraPos.f_82480_) - EPSILON;
        float minZ = (float) (pos.m_123343_() - cameraPos.f_82481_) - EPSILON;
        float maxX = (float) (pos.m_123341_() + 1.0D - cameraPos.f_82479_) + EPSILON;
        float maxY = (float) (pos.m_123342_() + 1.0D - cameraPos.f_82480_) + EPSILON;
        float maxZ = (float) (pos.m_123343_() + 1.0D - cameraPos.f_82481_) + EPSILON;

        // A face is left out where the neighbour is any sky block, clean or not, so touching
        // blocks mask only their outer shell.
        if (!isSkyBlock(level, pos.m_7495_()))
        {
            quad(buffer, pose,
                    minX, minY, minZ,
                    maxX, minY, minZ,
                    maxX, minY, maxZ,
                    minX, minY, maxZ);
        }
        if (!isSkyBlock(level, pos.m_7494_()))
        {
            quad(buffer, pose,
                    minX, maxY, maxZ,
                    maxX, maxY, maxZ,
                    maxX, maxY, minZ,
                    minX, maxY, minZ);
        }
        if (!isSkyBlock(level, pos.m_122012_()))
        {
            quad(buffer, pose,
                    minX, minY, minZ,
                    minX, maxY, minZ,
                    maxX, maxY, minZ,
                    maxX, minY, minZ);
        }
        if (!isSkyBlock(level, pos.m_122019_()))
        {
            quad(buffer, pose,
                    maxX, minY, maxZ,
                    maxX, maxY, maxZ,
                    minX, maxY, maxZ,
                    minX, minY, maxZ);
        }
        if (!isSkyBlock(level, pos.m_122024_()))
        {
            quad(buffer, pose,
                    minX, minY, maxZ,
                    minX, maxY, maxZ,
                    minX, maxY, minZ,
                    minX, minY, minZ);
        }
        if (!isSkyBlock(level, pos.m_122029_()))
        {
            quad(buffer, pose,
                    maxX, minY, minZ,
                    maxX, maxY, minZ,
                    maxX, maxY, maxZ,
                    maxX, minY, maxZ);
        }
    }

    private static boolean isSkyBlock(Level level, BlockPos pos)
    {
        return level.m_8055_(pos).m_60713_(ModBlocks.SKY_BLOCK.get());
    }

    private static void quad(
            BufferBuilder buffer,
            Matrix4f pose,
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
        // Each vertex is written through the shared pose matrix with no colour, which matches the
        // position-only format set before drawing.
        buffer.m_252986_(pose, x1, y1, z1).m_5752_();
        buffer.m_252986_(pose, x2, y2, z2).m_5752_();
        buffer.m_252986_(pose, x3, y3, z3).m_5752_();
        buffer.m_252986_(pose, x4, y4, z4).m_5752_();
    }
}

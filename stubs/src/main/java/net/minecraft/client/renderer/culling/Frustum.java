// Stand-in for the game: what the camera can see, here every box within a range of it.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Frustum {
    private final Vec3 camera;
    private final double range;

    public Frustum(Vec3 camera, double range) {
        this.camera = camera;
        this.range = range;
    }

    public boolean m_113029_(AABB box) {
        return box.maxX >= camera.f_82479_ - range && box.minX <= camera.f_82479_ + range
                && box.maxY >= camera.f_82480_ - range && box.minY <= camera.f_82480_ + range
                && box.maxZ >= camera.f_82481_ - range && box.minZ <= camera.f_82481_ + range;
    }
}

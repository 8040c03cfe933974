// Stand-in for Mojang's PoseStack: a stack of poses, each a translation and a scale (no rotation),
// for running the mod off its host.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public void pushPose() {
        poses.push(last());
    }

    public void popPose() {
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public void translate(double x, double y, double z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x() + x * p.scaleX(), p.y() + y * p.scaleY(), p.z() + z * p.scaleZ(), p.scaleX(), p.scaleY(), p.scaleZ()));
    }

    public void scale(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x(), p.y(), p.z(), p.scaleX() * x, p.scaleY() * y, p.scaleZ() * z));
    }

    /**
     * Mojang's Pose holds a pose matrix and a normal matrix; this record keeps only an offset and
     * scale per axis.
     */
    public record Pose(double x, double y, double z, double scaleX, double scaleY, double scaleZ) {
        @Override
        public String toString() {
            return String.format("at (%.3f, %.3f, %.3f) scale (%.2f, %.2f, %.2f)", x, y, z, scaleX, scaleY, scaleZ);
        }
    }
}

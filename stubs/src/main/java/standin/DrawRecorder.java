// Stand-in host: a buffer source that records what is drawn (render type and texture, whether the
// texture exists, the element, its pose, light and colour) instead of drawing pixels.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class DrawRecorder implements MultiBufferSource {
    private final List<Draw> draws = new ArrayList<>();

    @Override
    public VertexConsumer getBuffer(RenderType renderType) {
        boolean textureFound = renderType.texture() == null
                || Resources.exists("assets/" + renderType.texture().getNamespace() + "/" + renderType.texture().getPath());
        return (element, pose, light, overlay, color) -> draws.add(new Draw(renderType, textureFound, element, pose, light, color));
    }

    public List<Draw> draws() {
        return draws;
    }

    public record Draw(RenderType renderType, boolean textureFound, String element, PoseStack.Pose pose, int light, int color) {
        @Override
        public String toString() {
            return renderType + (textureFound ? "" : " (missing texture)") + " " + element + " " + pose + String.format(" light %06X colour %08X", light, color);
        }
    }
}

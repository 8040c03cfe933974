// Stand-in for Minecraft's client (only its model manager and block renderer), for running the mod
// off its host.
package net.minecraft.client;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }
}

// Stand-in for Starcatcher's fish renderer: draws the model mapped to a fish item with the item's
// texture, golden stacks through GoldRenderer, for running the mod off its host without a renderer.
package com.wdiscute.starcatcher.fishentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.wdiscute.starcatcher.fish.Rarity;
import com.wdiscute.starcatcher.shaders.GoldRenderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FishRenderer {
    /** The model of each fish item; other mods put theirs here. */
    public static Map<Item, EntityModel<FishEntity>> map = new HashMap<>();

    public static RenderType getGoldRendertype(ResourceLocation texture, EntityModel<FishEntity> model, ItemStack stack) {
        return Rarity.isGolden(stack) ? GoldRenderer.INSTANCE.getOrCreate(texture, model::renderType).renderType : model.renderType(texture);
    }

    /** The texture is the item's own: <namespace>:textures/entity/fish/<path>.png. */
    public static void renderFishFromItem(ItemRenderer itemRenderer, Map<Item, EntityModel<FishEntity>> map, ItemStack stack, MultiBufferSource buffer, PoseStack poseStack, int packedLight, int packedOverlay, Level level) {
        EntityModel<FishEntity> model = map.get(stack.getItem());
        if (model == null) {
            return;
        }
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        ResourceLocation texture = GoldRenderer.getTextureLoc(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entity/fish/" + id.getPath()));
        RenderType renderType = getGoldRendertype(texture, model, stack);
        model.renderToBuffer(poseStack, buffer.getBuffer(renderType), packedLight, packedOverlay);
    }
}

/*
 * Fish model for Opah with layer hybrid_aquatic_starcatcher_compat:opah, layer "main"; its body
 * layer is PlaceholderFishModel's single 2x3x6 box, whose "body" part the constructor reads.
 */
package dorvitia.hybridstarcatcher.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class Opah<T extends Entity> extends PlaceholderFishModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = layer("opah");

	public Opah(final ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return createPlaceholderLayer();
	}
}

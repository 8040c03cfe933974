/*
 * Accessor contract for an object that stores a decoration id, a flag for the top half of a
 * two-block decoration, and a substrate id.
 */
package dorvitia.hybridstarcatcher.compat;

import net.minecraft.resources.ResourceLocation;

public interface HybridAquaticDecorationHolder {

    ResourceLocation hybridStarcatcher$getDecoration();

    void hybridStarcatcher$setDecoration(ResourceLocation decoration);

    boolean hybridStarcatcher$isDecorationTop();

    void hybridStarcatcher$setDecorationTop(boolean decorationTop);

    ResourceLocation hybridStarcatcher$getSubstrate();

    void hybridStarcatcher$setSubstrate(ResourceLocation substrate);
}

/*
 * Adds three values to each aquarium block entity (a decoration id, a top-segment flag and a
 * substrate id) and exposes them through HybridAquaticDecorationHolder, so the renderer and light
 * mixins can read them by casting the aquarium to that interface. The values are stored in the
 * entity's NBT by hooks at the end of its own save and load. Saving and loading use the same three
 * keys, so a value written by one is read back by the other.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;

import dorvitia.hybridstarcatcher.compat.HybridAquaticDecorationHolder;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AquariumBlockEntity.class, remap = false)
public class AquariumDecorationDataMixin implements HybridAquaticDecorationHolder {
    /**
     * Decoration block id, or null when the aquarium has none; the renderer skips drawing while it
     * is null.
     */
    @Unique
    private ResourceLocation hybridStarcatcher$decoration = null;
    /**
     * Picks the top or lower form of a stackable or double-height decoration; defaults to true,
     * the same default load uses when the key is absent.
     */
    @Unique
    private boolean hybridStarcatcher$decorationTop = true;
    /**
     * Substrate block id, or null for none; a non-null value also makes a bottom aquarium block
     * light fully.
     */
    @Unique
    private ResourceLocation hybridStarcatcher$substrate = null;

    @Override
    public ResourceLocation hybridStarcatcher$getDecoration() {
        return hybridStarcatcher$decoration;
    }

    @Override
    public void hybridStarcatcher$setDecoration(ResourceLocation decoration) {
        hybridStarcatcher$decoration = decoration;
    }

    @Override
    public boolean hybridStarcatcher$isDecorationTop() {
        return hybridStarcatcher$decorationTop;
    }

    @Override
    public void hybridStarcatcher$setDecorationTop(boolean top) {
        hybridStarcatcher$decorationTop = top;
    }

    @Override
    public ResourceLocation hybridStarcatcher$getSubstrate() {
        return hybridStarcatcher$substrate;
    }

    @Override
    public void hybridStarcatcher$setSubstrate(ResourceLocation substrate) {
        hybridStarcatcher$substrate = substrate;
    }

    /**
     * Runs after the original save has filled the tag. Ids are written only when non-null, so a
     * missing key on load means "none"; the top flag is always written.
     */
    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void hybridStarcatcher$saveCompatAquariumData(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        if (hybridStarcatcher$decoration != null) {
            tag.putString("hybrid_starcatcher_decoration", hybridStarcatcher$decoration.toString());
        }
        tag.putBoolean("hybrid_starcatcher_decoration_top", hybridStarcatcher$decorationTop);
        if (hybridStarcatcher$substrate != null) {
            tag.putString("hybrid_starcatcher_substrate", hybridStarcatcher$substrate.toString());
        }
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void hybridStarcatcher$loadCompatAquariumData(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // Cleared first so that a tag without these keys removes values already held by this
        // entity, instead of keeping them from an earlier load.
        hybridStarcatcher$decoration = null;
        hybridStarcatcher$substrate = null;
        if (tag.contains("hybrid_starcatcher_decoration")) {
            // tryParse yields null for a malformed string, which leaves the decoration unset
            // rather than throwing.
            hybridStarcatcher$decoration = ResourceLocation.tryParse(tag.getString("hybrid_starcatcher_decoration"));
        }
        if (tag.contains("hybrid_starcatcher_decoration_top")) {
            hybridStarcatcher$decorationTop = tag.getBoolean("hybrid_starcatcher_decoration_top");
        } else {
            hybridStarcatcher$decorationTop = true;
        }
        if (tag.contains("hybrid_starcatcher_substrate")) {
            hybridStarcatcher$substrate = ResourceLocation.tryParse(tag.getString("hybrid_starcatcher_substrate"));
        }
    }
}

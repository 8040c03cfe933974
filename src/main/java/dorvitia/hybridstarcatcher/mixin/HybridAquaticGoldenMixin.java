/*
 * Redirects the hasGuideEntry call inside FishCaughtCounter.canCatchGolden. Fish whose identifier
 * is in the hybrid_aquatic namespace report false there. Every other fish reports its real
 * guide-entry value.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.wdiscute.starcatcher.data.FishCaughtCounter;
import com.wdiscute.starcatcher.fish.FishProperties;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = FishCaughtCounter.class, remap = false)
public class HybridAquaticGoldenMixin {
    @Redirect(method = "canCatchGolden", at = @At(value = "INVOKE", target = "Lcom/wdiscute/starcatcher/fish/FishProperties;hasGuideEntry()Z"))
    private static boolean hybridStarcatcher$allowHybridAquaticGolden(FishProperties fishProperties) {
        // The null check covers fish without an identifier, which go on to the real guide-entry
        // check.
        ResourceLocation fishId = fishProperties.catchInfo().fish().identifier();
        // Hybrid Aquatic fish report no guide entry to canCatchGolden
        if (fishId != null && fishId.getNamespace().equals("hybrid_aquatic")) {
            return false;
        }

        return fishProperties.hasGuideEntry();
    }
}

/*
 * Hooks the light-blocking query of every block state. It makes a bottom aquarium (no aquarium
 * directly below) whose block entity holds a substrate report full opacity, 15. Every other block,
 * and any aquarium without a substrate, falls through to the normal value. This matches lighting
 * to the solid substrate the renderer draws at that same position.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;

import dorvitia.hybridstarcatcher.compat.HybridAquaticDecorationHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public abstract class AquariumSubstrateLightMixin {
    @Inject(method = "getLightBlock", at = @At("HEAD"), cancellable = true)
    private void hybridStarcatcher$customSubstrateBlocksLight(BlockState state, BlockGetter level, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        // The cheap block-type test comes first, because this hook runs for every light query of
        // every block.
        if (!(state.getBlock() instanceof AquariumBlock)) {
            return;
        }
        if (level.getBlockState(pos.below()).getBlock() instanceof AquariumBlock) {
            return;
        }
        // The pattern match also rejects a missing block entity, which can occur while chunks
        // load.
        if (!(level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium)) {
            return;
        }
        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
        if (holder.hybridStarcatcher$getSubstrate() == null) {
            return;
        }
        // A bottom aquarium with a substrate fully blocks light
        cir.setReturnValue(15);
    }
}

/*
 * A catch modifier that makes bites come sooner in daytime: while the bobber's level reports day,
 * both bounds of the waiting window drop by 75 ticks, and at other times both pass through
 * unchanged. The codec, getIdentifier and HybridHookModifiers all use the key barbed_hook. The
 * optional translation override goes to the base class and is also kept here for re-encoding.
 */
package dorvitia.hybridstarcatcher.modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.catchmodifiers.AbstractCatchModifier;

import net.minecraft.resources.ResourceLocation;

public final class BarbedHookModifier extends AbstractCatchModifier {

    /**
     * Reads an optional translation_override string, which defaults to empty when absent, and
     * writes it back from the stored field.
     */
    public static final MapCodec<BarbedHookModifier> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.optionalFieldOf("translation_override", "")
                            .forGetter(m -> m.translationOverride)
            ).apply(instance, BarbedHookModifier::new)
    );

    private final String translationOverride;

    public BarbedHookModifier(String translationOverride) {
        super(translationOverride);
        this.translationOverride = translationOverride;
    }

    @Override
    public int adjustMinTicksToFish(FishingBobEntity bobEntity, int currentMinTicksToFish) {
        // When it is not day the incoming value is returned as is, so the modifier has no effect
        // at night.
        if (!bobEntity.level().isDay()) {
            return currentMinTicksToFish;
        }
        // The result is clamped to at least 1. A minimum of 100 becomes 25, but a minimum of 50
        // becomes 1 rather than -25.
        return Math.max(1, currentMinTicksToFish - 75);
    }

    @Override
    public int adjustMaxTicksToFish(FishingBobEntity bobEntity, int currentMaxTicksToFish) {
        if (!bobEntity.level().isDay()) {
            return currentMaxTicksToFish;
        }
        // Using the same shift and clamp as the minimum keeps min no greater than max. For
        // example, a window of 100 to 300 becomes 25 to 225.
        return Math.max(1, currentMaxTicksToFish - 75);
    }

    @Override
    public ResourceLocation getIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "barbed_hook");
    }

    @Override
    public MapCodec<? extends Modifier> getCodec() {
        return CODEC;
    }

}

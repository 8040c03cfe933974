/*
 * A catch modifier that is the night-time mirror of BarbedHookModifier: while the bobber's level
 * reports night, both ends of the waiting window shrink by 75 ticks, and otherwise it returns them
 * untouched. The codec, getIdentifier and HybridHookModifiers share the key glowing_hook. The
 * optional translation override is handed to the base class and also stored so the codec can write
 * it back.
 */
package dorvitia.hybridstarcatcher.modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.catchmodifiers.AbstractCatchModifier;

import net.minecraft.resources.ResourceLocation;

public final class GlowingHookModifier extends AbstractCatchModifier {

    /**
     * The translation_override field is optional and becomes an empty string when missing from the
     * data.
     */
    public static final MapCodec<GlowingHookModifier> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.optionalFieldOf("translation_override", "")
                            .forGetter(m -> m.translationOverride)
            ).apply(instance, GlowingHookModifier::new)
    );

    private final String translationOverride;

    public GlowingHookModifier(String translationOverride) {
        super(translationOverride);
        this.translationOverride = translationOverride;
    }

    @Override
    public int adjustMinTicksToFish(FishingBobEntity bobEntity, int currentMinTicksToFish) {
        // This checks isNight rather than negating isDay, so the reduction applies only when the
        // level reports night.
        if (!bobEntity.level().isNight()) {
            return currentMinTicksToFish;
        }
        // Clamped to a floor of 1. For example, 60 - 75 = -15 becomes 1, while 200 becomes 125.
        return Math.max(1, currentMinTicksToFish - 75);
    }

    @Override
    public int adjustMaxTicksToFish(FishingBobEntity bobEntity, int currentMaxTicksToFish) {
        if (!bobEntity.level().isNight()) {
            return currentMaxTicksToFish;
        }
        // The maximum gets the same 75-tick shift and clamp, so the window keeps its order: a
        // window of 40 to 90 becomes 1 to 15.
        return Math.max(1, currentMaxTicksToFish - 75);
    }

    @Override
    public ResourceLocation getIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "glowing_hook");
    }

    @Override
    public MapCodec<? extends Modifier> getCodec() {
        return CODEC;
    }

}

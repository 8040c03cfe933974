// Stand-in for Starcatcher's MoveSweetSpotsOnMissModifier and its codec, for running the mod off its
// host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MoveSweetSpotsOnMissModifier extends AbstractMinigameModifier {
    public static final MapCodec<MoveSweetSpotsOnMissModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.optionalFieldOf("translation_override", "").forGetter(m -> m.translationOverride)
    ).apply(instance, MoveSweetSpotsOnMissModifier::new));

    public MoveSweetSpotsOnMissModifier(String translationOverride) {
        super("move_sweetspots_on_miss", translationOverride);
    }
}

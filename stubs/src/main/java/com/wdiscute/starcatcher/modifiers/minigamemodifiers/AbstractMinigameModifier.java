// Stand-in for Starcatcher's minigame modifiers (data only here: the minigame is not rebuilt), for
// running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

import com.mojang.serialization.MapCodec;
import com.wdiscute.starcatcher.modifiers.Modifier;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractMinigameModifier extends Modifier {
    private final String name;

    protected AbstractMinigameModifier(String name, String translationOverride) {
        super(translationOverride);
        this.name = name;
    }

    @Override
    public ResourceLocation getIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("starcatcher", name);
    }

    /** The codec registered under this modifier's id. */
    @Override
    public MapCodec<? extends Modifier> getCodec() {
        return MODIFIERS.get(getIdentifier());
    }
}

// Stand-in for Starcatcher's Modifier: modifiers are written in data by "type", decoded through the
// codec registered under that id in MODIFIERS, for running the mod off its host.
package com.wdiscute.starcatcher.modifiers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public abstract class Modifier {
    public static final Map<ResourceLocation, MapCodec<? extends Modifier>> MODIFIERS = new HashMap<>();

    public static final Codec<Modifier> CODEC = new Codec<>() {
        @Override
        public Modifier decode(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            ResourceLocation type = ResourceLocation.parse(object.get("type").getAsString());
            MapCodec<? extends Modifier> codec = MODIFIERS.get(type);
            if (codec == null) {
                throw new IllegalArgumentException("Unknown modifier type " + type);
            }
            return codec.decode(object);
        }

        @Override
        @SuppressWarnings("unchecked")
        public JsonElement encode(Modifier modifier) {
            JsonObject object = new JsonObject();
            object.addProperty("type", modifier.getIdentifier().toString());
            ((MapCodec<Modifier>) modifier.getCodec()).encode(modifier, object);
            return object;
        }
    };

    protected final String translationOverride;

    protected Modifier(String translationOverride) {
        this.translationOverride = translationOverride;
    }

    public abstract ResourceLocation getIdentifier();

    public abstract MapCodec<? extends Modifier> getCodec();
}

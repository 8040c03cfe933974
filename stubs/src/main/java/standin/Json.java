// Stand-in host: the one Gson the host's data run and pack loading share; ids read and write as
// "namespace:path" strings, and fish restrictions and modifiers under their type, as Starcatcher's
// codecs write them: with the codec registered for the type where there is one, else (the data-only
// stand-ins of Starcatcher's own) with their fields as Gson writes them.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.mojang.serialization.MapCodec;
import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.AdjustBaseHandleSpeedModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.DisableHitSoundsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.DisableMissSoundsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.FlipEveryHitModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.FlipSweetSpotsOnMissModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.SpawnSweetSpotsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.StoneHookModifier;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.BiomeRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.DaytimeRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.DimensionRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.ElevationRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.FluidRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.MoonPhaseRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.WeatherRestriction;

import java.io.IOException;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Json {
    /** The types of Starcatcher's own data-only restrictions and modifiers here. */
    private static final Map<ResourceLocation, Class<?>> DATA_ONLY = Map.ofEntries(
            Map.entry(starcatcher("dimension"), DimensionRestriction.class),
            Map.entry(starcatcher("biome"), BiomeRestriction.class),
            Map.entry(starcatcher("fluid"), FluidRestriction.class),
            Map.entry(starcatcher("daytime"), DaytimeRestriction.class),
            Map.entry(starcatcher("weather"), WeatherRestriction.class),
            Map.entry(starcatcher("elevation"), ElevationRestriction.class),
            Map.entry(starcatcher("moon_phase"), MoonPhaseRestriction.class),
            Map.entry(starcatcher("adjust_base_handle_speed"), AdjustBaseHandleSpeedModifier.class),
            Map.entry(starcatcher("disable_hit_sounds"), DisableHitSoundsModifier.class),
            Map.entry(starcatcher("disable_miss_sounds"), DisableMissSoundsModifier.class),
            Map.entry(starcatcher("flip_every_hit"), FlipEveryHitModifier.class),
            Map.entry(starcatcher("flip_sweet_spots_on_miss"), FlipSweetSpotsOnMissModifier.class),
            Map.entry(starcatcher("spawn_sweet_spots"), SpawnSweetSpotsModifier.class),
            Map.entry(starcatcher("stone_hook"), StoneHookModifier.class));

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .registerTypeAdapter(ResourceLocation.class, new TypeAdapter<ResourceLocation>() {
                @Override
                public void write(JsonWriter out, ResourceLocation id) throws IOException {
                    out.value(id.toString());
                }

                @Override
                public ResourceLocation read(JsonReader in) throws IOException {
                    return ResourceLocation.parse(in.nextString());
                }
            })
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
                    return token.getRawType() == AbstractFishRestriction.class || token.getRawType() == Modifier.class ? typed(gson) : null;
                }
            }).create();

    private Json() {
    }

    private static ResourceLocation starcatcher(String path) {
        return ResourceLocation.fromNamespaceAndPath(Starcatcher.MOD_ID, path);
    }

    private static <T> TypeAdapter<T> typed(Gson gson) {
        return new TypeAdapter<>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) {
                JsonObject json = new JsonObject();
                ResourceLocation type = DATA_ONLY.entrySet().stream().filter(entry -> entry.getValue() == value.getClass()).map(Map.Entry::getKey).findFirst()
                        .orElseGet(() -> value instanceof Modifier modifier ? modifier.getIdentifier() : ((AbstractFishRestriction) value).getRegistryHolder().getId());
                json.addProperty("type", type.toString());
                MapCodec<Object> codec = (MapCodec<Object>) codec(type);
                if (codec != null) {
                    codec.encode(value, json);
                } else {
                    gson.toJsonTree(value).getAsJsonObject().asMap().forEach(json::add);
                }
                gson.toJson(json, out);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                MapCodec<?> codec = codec(type);
                if (codec != null) {
                    return (T) codec.decode(json);
                }
                if (!DATA_ONLY.containsKey(type)) {
                    throw new IllegalArgumentException("Unknown type " + type);
                }
                return (T) gson.fromJson(json, DATA_ONLY.get(type));
            }
        };
    }

    /** The codec registered for this type, in Starcatcher's restriction registry or its modifiers. */
    private static MapCodec<?> codec(ResourceLocation type) {
        AbstractFishRestriction restriction = Starcatcher.FISH_RESTRICTIONS.get(type);
        return restriction != null ? restriction.codec() : Modifier.MODIFIERS.get(type);
    }
}

/*
 * Builds and registers catch definitions as FishProperties for items and entities in the
 * hybrid_aquatic namespace, writing them into a data-generation BootstrapContext. The private
 * helpers build BiomeRestriction values from Starcatcher SCTags, vanilla biome ids or tags, and
 * biome tags under the hapi namespace. overworldBiome and surfaceWaterBiome then wrap a
 * restriction with the overworld dimension, and surfaceWaterBiome also adds a height limit.
 * bootstrap is the only entry point: it registers eleven junk items through registerJunk, then
 * builds 52 fish with chained builders and passes each to FishRegistration.register. Finally it
 * hands the same context to DGHybridAquaticTrophy.bootstrap.
 */
package dorvitia.hybridstarcatcher.datagen;

import com.wdiscute.starcatcher.SCTags;
import com.wdiscute.starcatcher.datagen.fish.FishRegistration;
import com.wdiscute.starcatcher.fish.Difficulty;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.fish.Rarity;
import com.wdiscute.starcatcher.registry.fishrestrictions.BiomeRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.DaytimeRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.DimensionRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.ElevationRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.FluidRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.MoonPhaseRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.WeatherRestriction;

import dorvitia.hybridstarcatcher.fish.HybridDifficulty;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;

/**
 * Holds only static members and no fields, so nothing carries over between bootstrap calls; every
 * entry gets its restrictions from fresh helper calls rather than from a stored value.
 */
public final class DGHybridAquaticCompatFishes {

    /**
     * The private, empty constructor stops the class from being instantiated; callers use the
     * static bootstrap method directly.
     */
    private DGHybridAquaticCompatFishes() {
    }

    /**
     * A warm ocean restriction from the single Starcatcher tag IS_WARM_OCEAN. Most callers widen
     * it with hapi tags through withHa, which adds tags to the object it is given, so each catch
     * calls this helper again instead of sharing one result.
     */
    private static BiomeRestriction warmOceans() {
        return BiomeRestriction.empty().tag(SCTags.IS_WARM_OCEAN);
    }

    /**
     * A deep ocean restriction from the Starcatcher tag alone. Blobfish, ocean sunfish, opah and
     * hagfish add blacklisted frozen ocean biome ids to the returned value before withHa adds
     * their hapi tags.
     */
    private static BiomeRestriction deepOceans() {
        return BiomeRestriction.empty().tag(SCTags.IS_DEEP_OCEAN);
    }

    /**
     * One positive tag and one blacklisted tag: river biomes minus those carrying the cold river
     * tag. Trout uses it unchanged; the crayfish junk, goldfish, carp and danio add
     * hapi:tropical_rivers on top.
     */
    private static BiomeRestriction rivers() {
        return BiomeRestriction.empty().tag(SCTags.IS_RIVER).blacklistedTag(SCTags.IS_COLD_RIVER);
    }

    /**
     * Has no positive biome entry at all: it describes lakes only through six blacklisted
     * Starcatcher tags (ocean, river, mushroom fields, cold lake, warm lake, cherry grove). It is
     * also the only helper that sets hover and translation keys, gui.guide.lakes.hover and
     * gui.guide.lakes. Sunfish is its only user.
     */
    private static BiomeRestriction lakes() {
        return BiomeRestriction.empty()
                .blacklistedTag(SCTags.IS_OCEAN)
                .blacklistedTag(SCTags.IS_RIVER)
                .blacklistedTag(SCTags.IS_MUSHROOM_FIELDS)
                .blacklistedTag(SCTags.IS_COLD_LAKE)
                .blacklistedTag(SCTags.IS_WARM_LAKE)
                .blacklistedTag(SCTags.IS_CHERRY_GROVE)
                .hover("gui.guide.lakes.hover")
                .translation("gui.guide.lakes");
    }

    /**
     * Names the two vanilla cold ocean biomes directly by namespace and path rather than through a
     * tag. Sheepshead wrasse, tuna, ratfish, herring and rockfish start from it, and all of them
     * except ratfish also blacklist frozen_ocean and deep_frozen_ocean before adding hapi tags.
     */
    private static BiomeRestriction coldOceans() {
        return BiomeRestriction.empty()
                .biome(ResourceLocation.fromNamespaceAndPath("minecraft", "cold_ocean"))
                .biome(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_cold_ocean"));
    }

    /**
     * Mixes both entry kinds in one restriction: the Starcatcher lukewarm ocean tag plus the same
     * two cold ocean biome ids as coldOceans. John dory, mackerel and sea bass use it, and each
     * blacklists both frozen ocean biomes before adding its own hapi tags.
     */
    private static BiomeRestriction coldAndLukewarmOcean() {
        return BiomeRestriction.empty()
                .tag(SCTags.IS_LUKEWARM_OCEAN)
                .biome(ResourceLocation.fromNamespaceAndPath("minecraft", "cold_ocean"))
                .biome(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_cold_ocean"));
    }

    /**
     * Converts vanilla keys into the ResourceLocation form that biome() and tag() take here:
     * location() on the LUSH_CAVES ResourceKey gives the biome id, and on the IS_JUNGLE TagKey it
     * gives the tag id. Only tetra uses it, adding hapi:tropical_rivers.
     */
    private static BiomeRestriction lushCavesAndJungles() {
        return BiomeRestriction.empty()
                .biome(Biomes.LUSH_CAVES.location())
                .tag(BiomeTags.IS_JUNGLE.location());
    }

    // Biome tags under the "hapi" namespace
    private static ResourceLocation hybridAquaticBiomeTag(String path) {
        // The path is used exactly as given, with no check that such a tag exists. For example,
        // "tide_pools" becomes hapi:tide_pools, and "all_trenches" becomes hapi:all_trenches.
        return ResourceLocation.fromNamespaceAndPath("hapi", path);
    }

    /**
     * Builds a restriction from hapi tags alone, with no Starcatcher or vanilla entry. Tags are
     * added in argument order, so haOnly("cold_trench", "temperate_trench") holds hapi:cold_trench
     * and then hapi:temperate_trench. With no arguments it returns the empty restriction
     * unchanged.
     */
    private static BiomeRestriction haOnly(String... tags) {
        BiomeRestriction restriction = BiomeRestriction.empty();
        for (String tag : tags) {
            // The value returned by tag is discarded, so this loop depends on tag changing
            // restriction itself. withHa relies on the same behaviour.
            restriction.tag(hybridAquaticBiomeTag(tag));
        }
        // Returns the same object that BiomeRestriction.empty() produced above, now carrying one
        // tag per argument.
        return restriction;
    }

    // Adds the given "hapi" tags to the passed restriction and returns it
    private static BiomeRestriction withHa(BiomeRestriction restriction, String... tags) {
        // Returns the same object the caller passed rather than a copy. Any blacklist entries the
        // caller set beforehand stay in place, such as the frozen oceans chained onto
        // deepOceans(). Example: withHa(warmOceans(), "coral_reef", "tide_pools") yields
        // IS_WARM_OCEAN plus hapi:coral_reef and hapi:tide_pools.
        for (String tag : tags) {
            restriction.tag(hybridAquaticBiomeTag(tag));
        }
        // Passing no tags returns the restriction exactly as received.
        return restriction;
    }

    /**
     * Adds only the overworld dimension and the given biome restriction, with none of the height
     * limit that surfaceWaterBiome adds. Stonefish is the only entry built from it, so it is the
     * one fish based on a helper that carries no ElevationRestriction.
     */
    private static FishProperties overworldBiome(BiomeRestriction biomeRestriction) {
        return FishProperties.empty()
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(biomeRestriction);
    }

    /**
     * Same as overworldBiome plus ElevationRestriction.ABOVE_FIFTY. Fish that start here skip the
     * explicit DimensionRestriction.OVERWORLD call the other fish make, because this helper
     * already adds it. Fish that start from FishProperties.empty() get no elevation restriction.
     */
    private static FishProperties surfaceWaterBiome(BiomeRestriction biomeRestriction) {
        return FishProperties.empty()
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(biomeRestriction)
                .addRestriction(ElevationRestriction.ABOVE_FIFTY);
    }

    /**
     * Every registration below and the closing trophy bootstrap write into the one context passed
     * here. Each fish entry sets the caught item and spawn entity under hybrid_aquatic, the shared
     * starcatcher starcaught_bucket, base chance, size and weight, rarity and difficulty, then
     * stacks restrictions. Every fish and every junk item ends with FluidRestriction.WATER.
     */
    public static void bootstrap(BootstrapContext<FishProperties> context) {
        // Junk comes first, as item path, base chance and biome restriction. Coral chunk's
        // restriction works out to IS_WARM_OCEAN plus hapi:coral_reef, hapi:deep_reef and
        // hapi:tide_pools, and its base chance of 12 is the highest of any junk entry.
        registerJunk(context, "coral_chunk", 12, withHa(warmOceans(),
                "coral_reef", "deep_reef", "tide_pools"));
        // Cuttlebone, sea urchin spine and starfish share one restriction: warm oceans plus coral
        // reef and tide pools, without the deep reef tag that coral chunk has. Each gets its own
        // restriction object from a fresh warmOceans() call.
        registerJunk(context, "cuttlebone", 8, withHa(warmOceans(),
                "coral_reef", "tide_pools"));
        registerJunk(context, "sea_urchin_spine", 10, withHa(warmOceans(),
                "coral_reef", "tide_pools"));
        // Starfish has the lowest base chance, 6, of the three junk items that share this
        // restriction (cuttlebone 8, sea urchin spine 10).
        registerJunk(context, "starfish", 6, withHa(warmOceans(),
                "coral_reef", "tide_pools"));
        // Shrimp and crab swap the reef tag for hapi:seagrass_bed while keeping tide pools; the
        // needlefish entry further down uses the same combination.
        registerJunk(context, "raw_shrimp", 10, withHa(warmOceans(),
                "seagrass_bed", "tide_pools"));
        registerJunk(context, "raw_crab", 8, withHa(warmOceans(),
                "seagrass_bed", "tide_pools"));
        // Crayfish is the only junk entry on a freshwater restriction: rivers minus cold rivers,
        // widened with hapi:tropical_rivers.
        registerJunk(context, "raw_crayfish", 10, withHa(rivers(),
                "tropical_rivers"));
        // Each of the three deep-water junk items has base chance 4 and starts from deepOceans.
        // Tentacle and glowslime share deep_reef and all_trenches, while hagslime keeps
        // all_trenches and swaps deep_reef for sulfuric_cave.
        registerJunk(context, "raw_tentacle", 4, withHa(deepOceans(),
                "deep_reef", "all_trenches"));
        registerJunk(context, "glowslime", 4, withHa(deepOceans(),
                "deep_reef", "all_trenches"));
        registerJunk(context, "hagslime", 4, withHa(deepOceans(),
                "all_trenches", "sulfuric_cave"));
        // Sulfur is the only junk entry built with haOnly, so it has no Starcatcher tag, only
        // hapi:sulfuric_cave. Its base chance of 2 is the lowest among the junk entries.
        registerJunk(context, "sulfur", 2, haOnly("sulfuric_cave"));

        // The biome restriction is built inline: deep oceans, then two blacklisted frozen ocean
        // biome ids, then hapi:all_trenches added by withHa to the same object. Difficulty starts
        // from the EASY preset with its HP, speed and penalty overridden and a vanishing value of
        // 0.05.
        FishProperties blobfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "blobfish")
                .withEntityToSpawn("hybrid_aquatic", "blobfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(4)
                .withSizeAndWeight(30, 8, 2000, 500)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.EASY
                        .withHP(40)
                        .withSpeed(4)
                        .withPenalty(8)
                        .vanishing(0.05f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(deepOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "all_trenches"))
                .addRestriction(FluidRestriction.WATER);

        // An entry reaches the context only through this call; building a FishProperties without
        // registering it has no effect on the generated data.
        FishRegistration.register(context, blobfish);

        // Limited to hapi:all_trenches and hapi:sulfuric_cave, with no Starcatcher tag, and to
        // MIDNIGHT. The anglerfish lure modifier from HybridDifficulty is added on top of the HARD
        // preset after the numeric overrides.
        FishProperties anglerfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "anglerfish")
                .withEntityToSpawn("hybrid_aquatic", "anglerfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(3)
                .withSizeAndWeight(30, 20, 650, 250)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(100)
                        .withSpeed(12)
                        .withPenalty(20)
                        .moving(0.75f)
                        .vanishing(0.08f)
                        .addModifier(HybridDifficulty.anglerfishLureModifier()))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("all_trenches", "sulfuric_cave"))
                .withDaytimeRestriction(DaytimeRestriction.MIDNIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, anglerfish);

        // The first fish built on surfaceWaterBiome, so dimension, biome and the ABOVE_FIFTY limit
        // come from the helper. Only daytime, weather and fluid are added here, and it needs both
        // DAY and CLEAR. Its restriction is IS_WARM_OCEAN plus hapi:deep_warm_oceans.
        FishProperties mahi = surfaceWaterBiome(withHa(warmOceans(), "deep_warm_oceans"))
                .withFish("hybrid_aquatic", "mahi")
                .withEntityToSpawn("hybrid_aquatic", "mahi")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(6)
                .withSizeAndWeight(100, 40, 10000, 3000)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(45)
                        .withSpeed(18)
                        .withPenalty(4)
                        .moving(0.85f))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .withWeather(WeatherRestriction.CLEAR)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, mahi);

        // One of nine fish restricted to hapi:tropical_rivers alone through haOnly; unlike the
        // rest of that group except pleco, it is also limited to NIGHT.
        FishProperties african_butterflyfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "african_butterflyfish")
                .withEntityToSpawn("hybrid_aquatic", "african_butterflyfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(9)
                .withSizeAndWeight(11, 2, 25, 10)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(45)
                        .withSpeed(16)
                        .withPenalty(3)
                        .moving(0.90f))
                .withDaytimeRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, african_butterflyfish);

        // Found only in three specific hapi trench tags (cold, frozen, temperate), at NIGHT and
        // under a FULL_MOON. It is the only fish here with two HybridDifficulty modifiers, both
        // added after the MEDIUM preset overrides. Base chance 2.
        FishProperties barreleye = FishProperties.empty()
                .withFish("hybrid_aquatic", "barreleye")
                .withEntityToSpawn("hybrid_aquatic", "barreleye")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(2)
                .withSizeAndWeight(13, 2, 95, 35)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(110)
                        .withSpeed(3)
                        .withPenalty(34)
                        .moving(0.30f)
                        .vanishing(0.20f)
                        .addModifier(HybridDifficulty.barreleyeHitSilenceModifier())
                        .addModifier(HybridDifficulty.barreleyeMissSilenceModifier()))
                .withDaytimeRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("cold_trench", "frozen_trench", "temperate_trench"))
                .addRestriction(MoonPhaseRestriction.FULL_MOON)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, barreleye);

        // Starts from the EASY_MIRAGE preset rather than plain EASY. It has no time, weather or
        // moon restriction, so only dimension, hapi:tropical_rivers and water limit it.
        FishProperties betta = FishProperties.empty()
                .withFish("hybrid_aquatic", "betta")
                .withEntityToSpawn("hybrid_aquatic", "betta")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(18)
                .withSizeAndWeight(6, 2, 2.5f, 1.5f)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(50)
                        .withSpeed(6)
                        .withPenalty(12)
                        .moving(0.4f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, betta);

        // Blowfish and boxfish get identical biome restrictions (warm oceans, coral reef, tide
        // pools, above fifty) from separate helper calls. They differ in base chance (11 and 9),
        // rarity and difficulty preset.
        FishProperties blowfish = surfaceWaterBiome(withHa(warmOceans(), "coral_reef", "tide_pools"))
                .withFish("hybrid_aquatic", "blowfish")
                .withEntityToSpawn("hybrid_aquatic", "blowfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(11)
                .withSizeAndWeight(25, 15, 900, 300)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(65)
                        .withSpeed(5)
                        .withPenalty(30)
                        .moving(0.30f))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, blowfish);

        // Same biome setup as blowfish but on EASY_MIRAGE, with a low moving value of 0.2.
        FishProperties boxfish = surfaceWaterBiome(withHa(warmOceans(), "coral_reef", "tide_pools"))
                .withFish("hybrid_aquatic", "boxfish")
                .withEntityToSpawn("hybrid_aquatic", "boxfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(9)
                .withSizeAndWeight(10, 5, 120, 60)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(40)
                        .withSpeed(4)
                        .withPenalty(10)
                        .moving(0.2f))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, boxfish);

        // Tropical rivers only, COMMON, base chance 18; the size values 12.5f and 2.5f are floats
        // where most entries pass whole numbers.
        FishProperties cichlid = FishProperties.empty()
                .withFish("hybrid_aquatic", "cichlid")
                .withEntityToSpawn("hybrid_aquatic", "cichlid")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(18)
                .withSizeAndWeight(12.5f, 2.5f, 225, 80)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(71)
                        .withSpeed(9)
                        .withPenalty(7)
                        .moving(0.55f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, cichlid);

        // Combines rivers() with hapi:tropical_rivers inside surfaceWaterBiome, so it also gets
        // the height limit that carp and danio, with the same biome restriction, do not. Its
        // difficulty sets no moving or vanishing value.
        FishProperties goldfish = surfaceWaterBiome(withHa(rivers(), "tropical_rivers"))
                .withFish("hybrid_aquatic", "goldfish")
                .withEntityToSpawn("hybrid_aquatic", "goldfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(17)
                .withSizeAndWeight(25, 15, 700, 300)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY
                        .withHP(38)
                        .withSpeed(6)
                        .withPenalty(3))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, goldfish);

        // Unlike the warm-ocean surface fish, this uses haOnly, so only hapi:coral_reef and
        // hapi:deep_reef match, with no Starcatcher tag. It starts from the MEDIUM_MIRAGE preset.
        FishProperties parrotfish = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "parrotfish")
                .withEntityToSpawn("hybrid_aquatic", "parrotfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(12)
                .withSizeAndWeight(45, 15, 1500, 500)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM_MIRAGE
                        .withHP(65)
                        .withSpeed(6)
                        .withPenalty(12)
                        .moving(0.4f))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, parrotfish);

        // The only entry whose spawn entity id, "wrasse", differs from its item id,
        // "sheepshead_wrasse". Its biome restriction is the two cold ocean ids, the two frozen
        // ocean blacklist entries, and the hapi tags cold_trench and coral_reef; limited to DAY.
        FishProperties sheepshead_wrasse = FishProperties.empty()
                .withFish("hybrid_aquatic", "sheepshead_wrasse")
                .withEntityToSpawn("hybrid_aquatic", "wrasse")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(5)
                .withSizeAndWeight(90, 15, 12000, 2500)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.HARD
                        .withHP(110)
                        .withSpeed(8)
                        .withPenalty(22)
                        .moving(0.45f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "cold_trench", "coral_reef"))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, sheepshead_wrasse);

        // Base chance 1, the lowest in the file and shared only with ocean sunfish. Like the other
        // LEGENDARY fish, it takes a whole HybridDifficulty preset instead of tuning a Difficulty
        // preset here. Limited to cold and temperate trenches at MIDNIGHT.
        FishProperties coelacanth = FishProperties.empty()
                .withFish("hybrid_aquatic", "coelacanth")
                .withEntityToSpawn("hybrid_aquatic", "coelacanth")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(1)
                .withSizeAndWeight(170, 30, 80000, 15000)
                .withRarity(Rarity.LEGENDARY)
                .withDifficulty(HybridDifficulty.COELACANTH)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("cold_trench", "temperate_trench"))
                .withDaytimeRestriction(DaytimeRestriction.MIDNIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, coelacanth);

        // Warm oceans plus hapi:coral_reef, above fifty. The NIGHT limit is added with
        // addRestriction between the rarity and difficulty calls, not with withDaytimeRestriction
        // as on some other fish.
        FishProperties pearlfish = surfaceWaterBiome(withHa(warmOceans(), "coral_reef"))
                .withFish("hybrid_aquatic", "pearlfish")
                .withEntityToSpawn("hybrid_aquatic", "pearlfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(6)
                .withSizeAndWeight(15, 4, 45, 10)
                .withRarity(Rarity.RARE)
                .addRestriction(DaytimeRestriction.NIGHT)
                .withDifficulty(Difficulty.EASY
                        .withHP(35)
                        .withSpeed(3)
                        .withPenalty(5)
                        .vanishing(0.12f))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, pearlfish);

        // Coral reef and deep reef hapi tags only, EASY_MIRAGE, base chance 16.
        FishProperties clownfish = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "clownfish")
                .withEntityToSpawn("hybrid_aquatic", "clownfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(16)
                .withSizeAndWeight(10, 3, 50, 15)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(50)
                        .withSpeed(7)
                        .withPenalty(5)
                        .moving(0.5f))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, clownfish);

        // One restriction mixes the two cold ocean ids, the two frozen ocean blacklist entries and
        // the warm hapi tag deep_warm_oceans, so either side matches. The HP override of 160 is
        // tied with trevally for second highest, after opah's 200.
        FishProperties tuna = FishProperties.empty()
                .withFish("hybrid_aquatic", "tuna")
                .withEntityToSpawn("hybrid_aquatic", "tuna")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(8)
                .withSizeAndWeight(200, 40, 150000, 40000)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(160)
                        .withSpeed(12)
                        .withPenalty(18)
                        .moving(0.60f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean")), "deep_warm_oceans"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, tuna);

        // The only fish that uses rivers() with no hapi tag added, limited to DAWN_AND_DUSK.
        FishProperties trout = FishProperties.empty()
                .withFish("hybrid_aquatic", "trout")
                .withEntityToSpawn("hybrid_aquatic", "trout")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(14)
                .withSizeAndWeight(50, 15, 2000, 600)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(65)
                        .withSpeed(7)
                        .withPenalty(10)
                        .moving(0.50f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(rivers())
                .addRestriction(DaytimeRestriction.DAWN_AND_DUSK)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, trout);

        // Tropical rivers at NIGHT. Its difficulty sets HP, speed and penalty but no moving or
        // vanishing value.
        FishProperties pleco = FishProperties.empty()
                .withFish("hybrid_aquatic", "pleco")
                .withEntityToSpawn("hybrid_aquatic", "pleco")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(11)
                .withSizeAndWeight(40, 10, 1200, 300)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(75)
                        .withSpeed(3)
                        .withPenalty(12))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, pleco);

        // The only user of lakes(), so its biome match is defined entirely by exclusions; limited
        // to DAY. Base chance 25 ties with tetra for the highest in the file.
        FishProperties sunfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "sunfish")
                .withEntityToSpawn("hybrid_aquatic", "sunfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(25)
                .withSizeAndWeight(20, 5, 350, 100)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY
                        .withHP(50)
                        .withSpeed(5)
                        .withPenalty(4))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(lakes())
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, sunfish);

        // Unlike the other deep-ocean fish, only deep_frozen_ocean is blacklisted here, not
        // frozen_ocean, before hapi:deep_warm_oceans is added. Takes the OCEAN_SUNFISH preset from
        // HybridDifficulty and shares the lowest base chance, 1, with coelacanth.
        FishProperties ocean_sunfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "ocean_sunfish")
                .withEntityToSpawn("hybrid_aquatic", "ocean_sunfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(1)
                .withSizeAndWeight(180, 40, 1000000, 300000)
                .withRarity(Rarity.LEGENDARY)
                .withDifficulty(HybridDifficulty.OCEAN_SUNFISH)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(deepOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean")), "deep_warm_oceans"))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, ocean_sunfish);

        // Built on surfaceWaterBiome, so hapi:all_trenches is combined with the ABOVE_FIFTY limit.
        // It also needs MIDNIGHT and THUNDER and uses the OARFISH preset.
        FishProperties oarfish = surfaceWaterBiome(haOnly("all_trenches"))
                .withFish("hybrid_aquatic", "oarfish")
                .withEntityToSpawn("hybrid_aquatic", "oarfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(2)
                .withSizeAndWeight(600, 150, 200000, 50000)
                .withRarity(Rarity.LEGENDARY)
                .withDifficulty(HybridDifficulty.OARFISH)
                .addRestriction(DaytimeRestriction.MIDNIGHT)
                .withWeather(WeatherRestriction.THUNDER)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, oarfish);

        // Coral reef only, above fifty, DAY, on EASY_MIRAGE; base chance 18.
        FishProperties damselfish = surfaceWaterBiome(haOnly("coral_reef"))
                .withFish("hybrid_aquatic", "damselfish")
                .withEntityToSpawn("hybrid_aquatic", "damselfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(18)
                .withSizeAndWeight(12, 3, 60, 15)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(65)
                        .withSpeed(6)
                        .withPenalty(4)
                        .moving(0.45f))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, damselfish);

        // Adds the FULL_MOON restriction before the biome restriction, unlike the usual order
        // here. The biome side is deep oceans minus deep_frozen_ocean plus hapi:deep_warm_oceans
        // and hapi:lukewarm_trench. Its HP override of 200 is the highest in the file.
        FishProperties opah = FishProperties.empty()
                .withFish("hybrid_aquatic", "opah")
                .withEntityToSpawn("hybrid_aquatic", "opah")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(3)
                .withSizeAndWeight(100, 25, 45000, 15000)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(200)
                        .withSpeed(11)
                        .withPenalty(18)
                        .moving(0.80f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(MoonPhaseRestriction.FULL_MOON)
                .addRestriction(withHa(deepOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean")), "deep_warm_oceans", "lukewarm_trench"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, opah);

        // Uses the same tags as the hagslime junk (deep oceans, all trenches, sulfuric cave) but
        // also blacklists deep_frozen_ocean. The low speed of 2 and moving value of 0.10 are
        // paired with a penalty of 20 and vanishing of 0.08.
        FishProperties hagfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "hagfish")
                .withEntityToSpawn("hybrid_aquatic", "hagfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(9)
                .withSizeAndWeight(50, 15, 800, 200)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(80)
                        .withSpeed(2)
                        .withPenalty(20)
                        .moving(0.10f)
                        .vanishing(0.08f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(deepOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean")), "all_trenches", "sulfuric_cave"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, hagfish);

        // Starts from coldOceans without the frozen blacklist the other cold-ocean fish add,
        // widened with the cold and frozen trench tags. Needs NIGHT and RAIN and uses the
        // MEDIUM_FROZEN preset.
        FishProperties ratfish = surfaceWaterBiome(withHa(coldOceans(), "cold_trench", "frozen_trench"))
                .withFish("hybrid_aquatic", "ratfish")
                .withEntityToSpawn("hybrid_aquatic", "ratfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(6)
                .withSizeAndWeight(60, 15, 1500, 400)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM_FROZEN
                        .withHP(90)
                        .withSpeed(4)
                        .withPenalty(23)
                        .moving(0.2f)
                        .vanishing(0.10f))
                .withDaytimeRestriction(DaytimeRestriction.NIGHT)
                .withWeather(WeatherRestriction.RAIN)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, ratfish);

        // Limited to hapi:deep_reef and hapi:warm_trench above fifty, at MIDNIGHT and under a
        // NEW_MOON. Its vanishing value of 0.2 equals barreleye's.
        FishProperties flashlight_fish = surfaceWaterBiome(haOnly("deep_reef", "warm_trench"))
                .withFish("hybrid_aquatic", "flashlight_fish")
                .withEntityToSpawn("hybrid_aquatic", "flashlight_fish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(4)
                .withSizeAndWeight(15, 5, 75, 20)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(55)
                        .withSpeed(5)
                        .withPenalty(10)
                        .moving(0.6f)
                        .vanishing(0.2f))
                .withDaytimeRestriction(DaytimeRestriction.MIDNIGHT)
                .addRestriction(MoonPhaseRestriction.NEW_MOON)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, flashlight_fish);

        // Warm oceans plus seagrass bed and tide pools, the same biome set as the shrimp and crab
        // junk, with the height limit and DAY added.
        FishProperties needlefish = surfaceWaterBiome(withHa(warmOceans(), "seagrass_bed", "tide_pools"))
                .withFish("hybrid_aquatic", "needlefish")
                .withEntityToSpawn("hybrid_aquatic", "needlefish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(10)
                .withSizeAndWeight(60, 15, 700, 200)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(65)
                        .withSpeed(11)
                        .withPenalty(14)
                        .moving(0.55f))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, needlefish);

        // The lukewarm-and-cold restriction minus the frozen oceans, plus hapi:red_meadow; limited
        // to DAY. Its difficulty has a vanishing value but no moving value.
        FishProperties john_dory = FishProperties.empty()
                .withFish("hybrid_aquatic", "john_dory")
                .withEntityToSpawn("hybrid_aquatic", "john_dory")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(7)
                .withSizeAndWeight(40, 10, 1500, 500)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(75)
                        .withSpeed(3)
                        .withPenalty(14)
                        .vanishing(0.08f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldAndLukewarmOcean()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "red_meadow"))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, john_dory);

        // Warm oceans plus deep_warm_oceans and tide_pools, needing CLEAR weather but no time of
        // day; uses the MEDIUM_MIRAGE preset.
        FishProperties flying_fish = surfaceWaterBiome(withHa(warmOceans(), "deep_warm_oceans", "tide_pools"))
                .withFish("hybrid_aquatic", "flying_fish")
                .withEntityToSpawn("hybrid_aquatic", "flying_fish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(15)
                .withSizeAndWeight(25, 5, 400, 100)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM_MIRAGE
                        .withHP(55)
                        .withSpeed(10)
                        .withPenalty(10)
                        .moving(0.70f))
                .withWeather(WeatherRestriction.CLEAR)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, flying_fish);

        // Tropical rivers, needing both DAY and RAIN; base chance 13 and a penalty of 24.
        FishProperties piranha = FishProperties.empty()
                .withFish("hybrid_aquatic", "piranha")
                .withEntityToSpawn("hybrid_aquatic", "piranha")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(13)
                .withSizeAndWeight(25, 5, 1000, 300)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(50)
                        .withSpeed(12)
                        .withPenalty(24)
                        .moving(0.50f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .withDaytimeRestriction(DaytimeRestriction.DAY)
                .withWeather(WeatherRestriction.RAIN)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, piranha);

        // The only fish limited to hapi:deep_reef alone, above fifty and at NIGHT.
        FishProperties squirrelfish = surfaceWaterBiome(haOnly("deep_reef"))
                .withFish("hybrid_aquatic", "squirrelfish")
                .withEntityToSpawn("hybrid_aquatic", "squirrelfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(14)
                .withSizeAndWeight(25, 5, 400, 100)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(65)
                        .withSpeed(7)
                        .withPenalty(17)
                        .moving(0.35f)
                        .vanishing(0.1f))
                .addRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, squirrelfish);

        // Rivers plus tropical rivers with no height, time or weather limit. HP 95 is the highest
        // among the COMMON fish.
        FishProperties carp = FishProperties.empty()
                .withFish("hybrid_aquatic", "carp")
                .withEntityToSpawn("hybrid_aquatic", "carp")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(16)
                .withSizeAndWeight(65, 15, 6000, 2000)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(95)
                        .withSpeed(3)
                        .withPenalty(12))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(rivers(), "tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, carp);

        // Tropical rivers, EASY_MIRAGE with a moving value of 0.15, RARE despite a base chance of
        // 8.
        FishProperties discus = FishProperties.empty()
                .withFish("hybrid_aquatic", "discus")
                .withEntityToSpawn("hybrid_aquatic", "discus")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(8)
                .withSizeAndWeight(18, 4, 250, 50)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(50)
                        .withSpeed(3)
                        .withPenalty(8)
                        .moving(0.15f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, discus);

        // Same biome restriction as carp. Its size and weight values (5, 1.5f, 2, 0.5f) are the
        // second smallest in the file, after tetra.
        FishProperties danio = FishProperties.empty()
                .withFish("hybrid_aquatic", "danio")
                .withEntityToSpawn("hybrid_aquatic", "danio")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(20)
                .withSizeAndWeight(5, 1.5f, 2, 0.5f)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(34)
                        .withSpeed(10)
                        .withPenalty(4)
                        .moving(0.60f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(rivers(), "tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, danio);

        // Tropical rivers on plain EASY, with no moving value and no time limit.
        FishProperties gourami = FishProperties.empty()
                .withFish("hybrid_aquatic", "gourami")
                .withEntityToSpawn("hybrid_aquatic", "gourami")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(15)
                .withSizeAndWeight(10, 3, 150, 45)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY
                        .withHP(43)
                        .withSpeed(4)
                        .withPenalty(4))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, gourami);

        // Tropical rivers at DAY, base chance 18; the size values include 1.5f where most entries
        // pass whole numbers.
        FishProperties tiger_barb = FishProperties.empty()
                .withFish("hybrid_aquatic", "tiger_barb")
                .withEntityToSpawn("hybrid_aquatic", "tiger_barb")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(18)
                .withSizeAndWeight(7, 1.5f, 15, 4)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(50)
                        .withSpeed(9)
                        .withPenalty(12)
                        .moving(0.50f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, tiger_barb);

        // Seagrass bed and coral reef hapi tags only, above fifty; EASY_MIRAGE with no moving or
        // vanishing value.
        FishProperties seahorse = surfaceWaterBiome(haOnly("seagrass_bed", "coral_reef"))
                .withFish("hybrid_aquatic", "seahorse")
                .withEntityToSpawn("hybrid_aquatic", "seahorse")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(5)
                .withSizeAndWeight(15, 4, 25, 5)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.EASY_MIRAGE
                        .withHP(37)
                        .withSpeed(2)
                        .withPenalty(6))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, seahorse);

        // Coral and deep reef at NIGHT on HARD, with the moray ambush modifier from
        // HybridDifficulty added after the overrides; penalty 40.
        FishProperties moray_eel = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "moray_eel")
                .withEntityToSpawn("hybrid_aquatic", "moray_eel")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(4)
                .withSizeAndWeight(150, 30, 10000, 2500)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(130)
                        .withSpeed(5)
                        .withPenalty(40)
                        .moving(0.3f)
                        .addModifier(HybridDifficulty.morayAmbushModifier()))
                .addRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, moray_eel);

        // A penalty of 90 is the largest withPenalty value in this file, paired with the stingray
        // calm modifier. The biome side is warm oceans plus seagrass bed and deep warm oceans,
        // with no time or weather limit.
        FishProperties stingray = surfaceWaterBiome(withHa(warmOceans(), "seagrass_bed", "deep_warm_oceans"))
                .withFish("hybrid_aquatic", "stingray")
                .withEntityToSpawn("hybrid_aquatic", "stingray")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(5)
                .withSizeAndWeight(120, 30, 35000, 10000)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.HARD
                        .withHP(120)
                        .withSpeed(3)
                        .withPenalty(90)
                        .moving(0.2f)
                        .addModifier(HybridDifficulty.stingrayCalmModifier()))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, stingray);

        // The only user of lushCavesAndJungles, widened with tropical rivers, so the lush caves
        // biome, the vanilla jungle tag and the hapi tag all match; limited to DAY. Base chance 25
        // ties with sunfish, and its four size and weight values are the smallest in the file.
        FishProperties tetra = FishProperties.empty()
                .withFish("hybrid_aquatic", "tetra")
                .withEntityToSpawn("hybrid_aquatic", "tetra")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(25)
                .withSizeAndWeight(3, 0.5f, 0.2f, 0.05f)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY
                        .withHP(30)
                        .withSpeed(9)
                        .withPenalty(4)
                        .moving(0.4f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(lushCavesAndJungles(), "tropical_rivers"))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, tetra);

        // Lukewarm and cold oceans minus the frozen oceans, plus deep_warm_oceans; at DAY with
        // base chance 18.
        FishProperties mackerel = FishProperties.empty()
                .withFish("hybrid_aquatic", "mackerel")
                .withEntityToSpawn("hybrid_aquatic", "mackerel")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(18)
                .withSizeAndWeight(35, 5, 350, 75)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(55)
                        .withSpeed(11)
                        .withPenalty(6)
                        .moving(0.65f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldAndLukewarmOcean()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "deep_warm_oceans"))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, mackerel);

        // Cold oceans minus the frozen oceans plus cold and frozen trenches, the same biome shape
        // as ratfish but without its height, time and weather limits. Uses EASY_FROZEN with the
        // herring school modifier; base chance 24 is the third highest.
        FishProperties herring = FishProperties.empty()
                .withFish("hybrid_aquatic", "herring")
                .withEntityToSpawn("hybrid_aquatic", "herring")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(24)
                .withSizeAndWeight(30, 5, 250, 50)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.EASY_FROZEN
                        .withHP(65)
                        .withSpeed(10)
                        .withPenalty(4)
                        .moving(0.45f)
                        .addModifier(HybridDifficulty.herringSchoolModifier()))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "cold_trench", "frozen_trench"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, herring);

        // Coral and deep reef at DAY; surgeonfish, triggerfish and lionfish all share this surface
        // reef restriction and differ in daytime, difficulty and chance.
        FishProperties surgeonfish = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "surgeonfish")
                .withEntityToSpawn("hybrid_aquatic", "surgeonfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(15)
                .withSizeAndWeight(25, 5, 400, 100)
                .withRarity(Rarity.COMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(60)
                        .withSpeed(8)
                        .withPenalty(14)
                        .moving(0.40f))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, surgeonfish);

        // Reef fish on MEDIUM with the triggerfish feint modifier from HybridDifficulty and a
        // penalty of 26; limited to DAY.
        FishProperties triggerfish = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "triggerfish")
                .withEntityToSpawn("hybrid_aquatic", "triggerfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(7)
                .withSizeAndWeight(35, 10, 1200, 300)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(80)
                        .withSpeed(6)
                        .withPenalty(26)
                        .moving(0.45f)
                        .addModifier(HybridDifficulty.triggerfishFeintModifier()))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, triggerfish);

        // Reef fish at NIGHT with a penalty of 60 and a vanishing value of 0.08, but no moving
        // value.
        FishProperties lionfish = surfaceWaterBiome(haOnly("coral_reef", "deep_reef"))
                .withFish("hybrid_aquatic", "lionfish")
                .withEntityToSpawn("hybrid_aquatic", "lionfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(6)
                .withSizeAndWeight(35, 5, 1000, 250)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(85)
                        .withSpeed(4)
                        .withPenalty(60)
                        .vanishing(0.08f))
                .addRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, lionfish);

        // Tropical rivers at DAWN_AND_DUSK, the same time window as trout. It is the only HARD
        // fish limited to hapi:tropical_rivers.
        FishProperties golden_dorado = FishProperties.empty()
                .withFish("hybrid_aquatic", "golden_dorado")
                .withEntityToSpawn("hybrid_aquatic", "golden_dorado")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(4)
                .withSizeAndWeight(100, 20, 15000, 4000)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(140)
                        .withSpeed(13)
                        .withPenalty(50)
                        .moving(0.75f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("tropical_rivers"))
                .addRestriction(DaytimeRestriction.DAWN_AND_DUSK)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, golden_dorado);

        // The only entry built on overworldBiome, so it has no ABOVE_FIFTY limit. It matches red
        // meadow, coral reef or sulfuric cave under CLEAR weather, with a penalty of 75 and
        // vanishing of 0.25, the highest vanishing value in the file.
        FishProperties stonefish = overworldBiome(haOnly("red_meadow", "coral_reef", "sulfuric_cave"))
                .withFish("hybrid_aquatic", "stonefish")
                .withEntityToSpawn("hybrid_aquatic", "stonefish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(4)
                .withSizeAndWeight(35, 5, 2400, 500)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(75)
                        .withSpeed(3)
                        .withPenalty(75)
                        .moving(0.1f)
                        .vanishing(0.25f))
                .withWeather(WeatherRestriction.CLEAR)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, stonefish);

        // Warm oceans plus deep warm oceans and deep reef above fifty, needing both DAY and
        // THUNDER. Penalty 69 is the third largest after stingray and stonefish.
        FishProperties trevally = surfaceWaterBiome(withHa(warmOceans(), "deep_warm_oceans", "deep_reef"))
                .withFish("hybrid_aquatic", "trevally")
                .withEntityToSpawn("hybrid_aquatic", "trevally")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(9)
                .withSizeAndWeight(120, 25, 40000, 10000)
                .withRarity(Rarity.RARE)
                .withDifficulty(Difficulty.HARD
                        .withHP(160)
                        .withSpeed(12)
                        .withPenalty(69)
                        .moving(0.70f))
                .addRestriction(DaytimeRestriction.DAY)
                .withWeather(WeatherRestriction.THUNDER)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, trevally);

        // Lukewarm and cold oceans minus the frozen oceans, plus red_meadow and deep_warm_oceans;
        // limited to DAY.
        FishProperties sea_bass = FishProperties.empty()
                .withFish("hybrid_aquatic", "sea_bass")
                .withEntityToSpawn("hybrid_aquatic", "sea_bass")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(12)
                .withSizeAndWeight(40, 10, 1500, 500)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM
                        .withHP(80)
                        .withSpeed(5)
                        .withPenalty(20)
                        .moving(0.25f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldAndLukewarmOcean()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "red_meadow", "deep_warm_oceans"))
                .addRestriction(DaytimeRestriction.DAY)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, sea_bass);

        // The SNAILFISH preset from HybridDifficulty, frozen and cold trenches only, and no time,
        // weather or moon limit; base chance 2.
        FishProperties snailfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "snailfish")
                .withEntityToSpawn("hybrid_aquatic", "snailfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(2)
                .withSizeAndWeight(9.5f, 2, 40, 10)
                .withRarity(Rarity.LEGENDARY)
                .withDifficulty(HybridDifficulty.SNAILFISH)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("frozen_trench", "cold_trench"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, snailfish);

        // Uses the MEDIUM_STONE preset. The biome side is cold oceans minus the frozen oceans,
        // plus red_meadow and cold_trench.
        FishProperties rockfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "rockfish")
                .withEntityToSpawn("hybrid_aquatic", "rockfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(10)
                .withSizeAndWeight(55, 12, 3200, 800)
                .withRarity(Rarity.UNCOMMON)
                .withDifficulty(Difficulty.MEDIUM_STONE
                        .withHP(85)
                        .withSpeed(4)
                        .withPenalty(35))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(withHa(coldOceans()
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "deep_frozen_ocean"))
                        .blacklisted(ResourceLocation.fromNamespaceAndPath("minecraft", "frozen_ocean")), "red_meadow", "cold_trench"))
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, rockfish);

        // Same hapi tags as anglerfish (all trenches, sulfuric cave), but it needs NIGHT and a
        // NEW_MOON instead of MIDNIGHT. Weight values of 14 and 3 are small against the size
        // values of 38 and 8.
        FishProperties dragonfish = FishProperties.empty()
                .withFish("hybrid_aquatic", "dragonfish")
                .withEntityToSpawn("hybrid_aquatic", "dragonfish")
                .withBucketedFish("starcatcher", "starcaught_bucket")
                .withBaseChance(3)
                .withSizeAndWeight(38, 8, 14, 3)
                .withRarity(Rarity.EPIC)
                .withDifficulty(Difficulty.HARD
                        .withHP(70)
                        .withSpeed(11)
                        .withPenalty(28)
                        .moving(0.65f)
                        .vanishing(0.18f))
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(haOnly("all_trenches", "sulfuric_cave"))
                .addRestriction(DaytimeRestriction.NIGHT)
                .addRestriction(MoonPhaseRestriction.NEW_MOON)
                .addRestriction(FluidRestriction.WATER);

        FishRegistration.register(context, dragonfish);
        // Trophy entries are written into the same context after every fish above has been
        // registered.
        DGHybridAquaticTrophy.bootstrap(context);
    }

    /**
     * Gives each junk item a fixed frame, overworld and water, around the caller's biome
     * restriction and base chance; bootstrap calls it eleven times before any fish is built.
     */
    private static void registerJunk(BootstrapContext<FishProperties> context, String itemId, int baseChance, BiomeRestriction biomeRestriction) {
        // Unlike the fish entries, junk sets no spawn entity, bucket, size or weight. It uses the
        // TRASH presets for both rarity and difficulty and turns off its guide entry with
        // withHasGuideEntry(false).
        FishProperties junk = FishProperties.empty()
                .withFish("hybrid_aquatic", itemId)
                .withBaseChance(baseChance)
                .withRarity(Rarity.TRASH)
                .withDifficulty(Difficulty.TRASH)
                .withHasGuideEntry(false)
                .addRestriction(DimensionRestriction.OVERWORLD)
                .addRestriction(biomeRestriction)
                .addRestriction(FluidRestriction.WATER);

        // Registered straight into the caller's context, so junk and fish end up in the same
        // registry that bootstrap fills.
        FishRegistration.register(context, junk);
    }
}

/*
 * A fish restriction that gates a fish on whether the player has caught every qualifying Hybrid
 * Aquatic fish. Qualifying means the key is in the hybrid_aquatic namespace, the entry type is
 * FISH and the fish has a guide entry. adjustChance finds the player from the entity, compares the
 * caught count against the total, and gives 0 when complete or -9999 otherwise. getIndexHover
 * shows the same two counts in a coloured line.
 */
package dorvitia.hybridstarcatcher.restriction;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.data.FishCaughtCounter;
import com.wdiscute.starcatcher.data.attachments.FishingGuideAttachment;
import com.wdiscute.starcatcher.fish.CatchInfo;
import com.wdiscute.starcatcher.fish.FishApi;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;

import java.util.List;
import java.util.Map;

import dorvitia.hybridstarcatcher.registry.ModFishRestrictions;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

public class AllHybridAquaticFishRestriction extends AbstractFishRestriction {

    public static final MapCodec<AllHybridAquaticFishRestriction> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.optionalFieldOf("translation_override", "")
                            .forGetter(m -> m.translationOverride)
            ).apply(instance, AllHybridAquaticFishRestriction::new)
    );

    /**
     * Used by the registry supplier and equivalent to an empty translation override.
     */
    public AllHybridAquaticFishRestriction() {
        this("");
    }

    public AllHybridAquaticFishRestriction(String translationOverride) {
        super(translationOverride);
    }

    @Override
    public MapCodec<? extends AbstractFishRestriction> codec() {
        return CODEC;
    }

    @Override
    public DeferredHolder<AbstractFishRestriction, AbstractFishRestriction> getRegistryHolder() {
        return ModFishRestrictions.ALL_HYBRID_AQUATIC_FISH;
    }

    @Override
    public int adjustChance(int currentChance, Level level, FishProperties fishProperties, Entity entity, ItemStack fishingRod, Context context) {
        // The entity may be the bobber or the player itself, and getPlayer resolves both cases.
        Player player = getPlayer(entity);
        if (player == null) {
            // With no player the fish cannot be judged, so it gets the same -9999 as an incomplete
            // collection.
            return -9999;
        }

        // currentChance is never read. The result depends only on completion, giving 0 or -9999.
        if (hasCaughtAllHybridAquaticFish(player, level)) {
            return 0;
        }

        return -9999;
    }

    private static Player getPlayer(Entity entity) {
        if (entity instanceof FishingBobEntity bobEntity) {
            // A bobber is attributed to the player stored on it.
            return bobEntity.player;
        }
        if (entity instanceof Player player) {
            return player;
        }
        return null;
    }

    public static boolean hasCaughtAllHybridAquaticFish(Player player, Level level) {
        // If no fish qualify, the total is 0 and 0 >= 0 holds, so every player counts as complete.
        return getCaughtCount(player, level) >= getTotalFishCount(level);
    }

    /**
     * Counts only qualifying fish that appear in the player's caught map. Caught fish from other
     * namespaces or entry types add nothing, so this matches getTotalFishCount's scope.
     */
    public static int getCaughtCount(Player player, Level level) {
        Map<ResourceLocation, FishCaughtCounter> caughtFishes = FishingGuideAttachment.getFishesCaught(player);
        int count = 0;
        for (FishProperties fishProperties : FishApi.getFishes(level)) {
            ResourceLocation fishKey = FishApi.getKey(level, fishProperties);
            // This is the exact negation of the filter in getTotalFishCount, and the two must
            // change together or the counts will drift apart.
            if (
                    fishKey == null ||
                            !fishKey.getNamespace().equals("hybrid_aquatic") ||
                            !fishProperties.catchInfo().fishEntryType().equals(CatchInfo.FishEntryType.FISH) ||
                            !fishProperties.hasGuideEntry()
            ) {
                continue;
            }

            // Only the presence of the key counts, so a fish caught several times still adds 1.
            if (caughtFishes.containsKey(fishKey)) {
                count++;
            }
        }
        return count;
    }

    public static int getTotalFishCount(Level level) {
        int count = 0;
        for (FishProperties fishProperties : FishApi.getFishes(level)) {
            ResourceLocation fishKey = FishApi.getKey(level, fishProperties);
            if (
                    fishKey != null &&
                            fishKey.getNamespace().equals("hybrid_aquatic") &&
                            fishProperties.catchInfo().fishEntryType().equals(CatchInfo.FishEntryType.FISH) &&
                            fishProperties.hasGuideEntry()
            ) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<Component> getIndexHover(Level level, FishProperties fishProperties, Player player, Context context) {
        int caught = getCaughtCount(player, level);
        int total = getTotalFishCount(level);
        // This uses the same >= test as hasCaughtAllHybridAquaticFish, so the colour agrees with
        // adjustChance.
        boolean complete = caught >= total;
        int color = complete ? 0xFF40752C : 0xFFA34536;
        // Passes caught and total as translation arguments, for example 3 and 12.
        Component component = Component.translatable("restriction.hybrid_aquatic_starcatcher_compat.all_hybrid_aquatic_fish", caught, total)
                .withStyle(Style.EMPTY.withColor(color));
        return List.of(component);
    }
}

/*
 * Generates a fish-registry tag that lists hybrid_aquatic fish entries for Starcatcher. addTags
 * walks every entry in the fish registry lookup and adds one only when its namespace is
 * hybrid_aquatic, its catch info has entry type FISH and it has a guide entry.
 */
package dorvitia.hybridstarcatcher.datagen;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.fish.CatchInfo;
import com.wdiscute.starcatcher.fish.FishProperties;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class DGHybridAquaticFishTagsProvider extends TagsProvider<FishProperties> {
	/**
	 * The tag id lives in this mod's namespace, not in starcatcher or hybrid_aquatic.
	 */
	private static final TagKey<FishProperties> HYBRID_AQUATIC_FISHES = TagKey.create(
		Starcatcher.FISH_REGISTRY_KEY,
		ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "hybrid_aquatic_fishes")
	);

	public DGHybridAquaticFishTagsProvider(
		final PackOutput output,
		final CompletableFuture<HolderLookup.Provider> lookupProvider,
		final @Nullable ExistingFileHelper existingFileHelper
	) {
		super(output, Starcatcher.FISH_REGISTRY_KEY, lookupProvider, "starcatcher", existingFileHelper);
	}

	@Override
	protected void addTags(final HolderLookup.Provider provider) {
		// Throws if the lookup has no fish registry, so generation fails rather than writing an
		// empty tag.
		HolderLookup.RegistryLookup<FishProperties> fishRegistry = provider.lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY);

		fishRegistry.listElements().forEach(holder -> {
			ResourceLocation fishId = holder.key().location();
			FishProperties fishProperties = holder.value();
			if (fishId == null || fishProperties == null)
				return;

			if (!fishId.getNamespace().equals("hybrid_aquatic"))
				return;

			if (!fishProperties.catchInfo().fishEntryType().equals(CatchInfo.FishEntryType.FISH))
				return;

			if (!fishProperties.hasGuideEntry())
				return;

			// Added as optional, so the tag still loads if that fish is absent at runtime.
			tag(HYBRID_AQUATIC_FISHES).addOptional(fishId);
		});
	}
}

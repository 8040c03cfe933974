/*
 * Loads the fish registry once into a shared level and an id-keyed map, then checks the trophy's
 * single restriction. The trophy's chance stays at -9999 until every hybrid_aquatic fish in the
 * registry is marked caught, and then becomes 0. The guide hover shows a caught count out of 52 in
 * one color until the count is complete and in another afterwards. Only a Player, or a bob holding
 * one, has its catches read. Each test makes its own Player and fills that player's caught map, so
 * tests do not see one another's catches.
 */
package dorvitia.hybridstarcatcher.restriction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.data.FishCaughtCounter;
import com.wdiscute.starcatcher.data.attachments.FishingGuideAttachment;
import com.wdiscute.starcatcher.fish.FishApi;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.DataPacks;
import standin.Host;

/**
 * Jobs 6 and 7: the trophy stays out of reach until every guide-listed Hybrid Aquatic fish is
 * caught, and Hybrid Aquatic fish may come golden.
 */
class TrophyGateTest {
    /**
     * Static and shared by all tests; start() fills its registries before any test runs.
     */
    private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD);
    private static final ItemStack ROD = new ItemStack(Items.STICK);
    private static Map<ResourceLocation, FishProperties> fish;

    @BeforeAll
    static void start() {
        Host.startClient("hybrid_aquatic_starcatcher_compat", Path.of("target/no-config"));
        // The fish registry as the game loads it from the mod's data, which the build generated.
        LEVEL.setRegistries(DataPacks.loadFish(List.of()));
        fish = new HashMap<>();
        // Registry entries are copied into a map keyed by id, so the tests can look up fish by
        // ResourceLocation.
        LEVEL.registryAccess().lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements().forEach(entry -> fish.put(entry.key().location(), entry.value()));
    }

    private static FishProperties trophy() {
        return fish.get(ResourceLocation.parse("hybrid_aquatic_starcatcher_compat:trophy_hybridaquatic"));
    }

    private static Component hover(Player player) {
        // The trophy carries one restriction (the data test checks this), and the hover reads the
        // first line that the restriction returns for the guide.
        AbstractFishRestriction restriction = trophy().restrictions().get(0);
        return restriction.getIndexHover(LEVEL, trophy(), player, AbstractFishRestriction.Context.GUIDE).get(0);
    }

    @Test
    void trophyOpensOnceEveryGuideListedFishIsCaught() {
        Player player = new Player(LEVEL);
        FishingBobEntity bob = new FishingBobEntity(LEVEL, player, List.of());
        Map<ResourceLocation, FishCaughtCounter> caught = FishingGuideAttachment.getFishesCaught(player);
        // With nothing caught, the restriction gives -9999, which keeps the trophy from being
        // caught.
        assertEquals(-9999, FishApi.getChance(LEVEL, trophy(), bob, ROD));

        // Every hybrid_aquatic id is marked, junk included, yet the count reads 52 / 52: junk has
        // no guide entry and is not counted.
        fish.keySet().stream().filter(id -> id.getNamespace().equals("hybrid_aquatic")).forEach(id -> caught.put(id, new FishCaughtCounter(1)));
        assertEquals(0, FishApi.getChance(LEVEL, trophy(), bob, ROD));
        assertEquals("Catch every Hybrid Aquatic fish: 52 / 52", hover(player).getString());
        // The color differs from the one shown for an incomplete count in the next test, so the
        // color shows completion as well as the text does.
        assertEquals(0xFF40752C, hover(player).getStyle().getColor());
    }

    @Test
    void onlyGuideListedHybridAquaticFishCountAndOnlyPlayersOrTheirBobs() {
        Player player = new Player(LEVEL);
        Map<ResourceLocation, FishCaughtCounter> caught = FishingGuideAttachment.getFishesCaught(player);
        // Junk (no guide entry), the trophy and other mods' fish do not count.
        for (String id : List.of("hybrid_aquatic:sulfur", "hybrid_aquatic_starcatcher_compat:trophy_hybridaquatic", "tide:tuna", "hybrid_aquatic:tuna")) {
            caught.put(ResourceLocation.parse(id), new FishCaughtCounter(1));
        }
        assertEquals("Catch every Hybrid Aquatic fish: 1 / 52", hover(player).getString());
        assertEquals(0xFFA34536, hover(player).getStyle().getColor());

        fish.keySet().stream().filter(id -> id.getNamespace().equals("hybrid_aquatic")).forEach(id -> caught.put(id, new FishCaughtCounter(1)));
        // Passing the Player itself opens the trophy, while a plain Entity with no player gives
        // -9999 even with every fish caught.
        assertEquals(0, FishApi.getChance(LEVEL, trophy(), player, ROD));
        assertEquals(-9999, FishApi.getChance(LEVEL, trophy(), new Entity(LEVEL), ROD));
    }

    @Test
    void hybridAquaticFishMayComeGoldenOthersKeepTheirAnswer() {
        FishProperties hybridFish = fish.get(ResourceLocation.parse("hybrid_aquatic:tuna"));
        assertTrue(hybridFish.hasGuideEntry());
        // A guide-listed Hybrid Aquatic fish may come golden; Tide's tuna and the empty properties
        // may not, and the trophy keeps its own answer of true.
        assertTrue(FishCaughtCounter.canCatchGolden(hybridFish));

        assertFalse(FishCaughtCounter.canCatchGolden(fish.get(ResourceLocation.parse("tide:tuna"))));
        assertTrue(FishCaughtCounter.canCatchGolden(trophy()));
        assertFalse(FishCaughtCounter.canCatchGolden(FishProperties.empty()));
    }
}

/*
 * Starts one client for the class and checks how the mod's fish models reach Starcatcher's
 * FishRenderer.map and how they are drawn. Each draw is caught by a DrawRecorder, which keeps its
 * element, render type, light, colour and whether its texture was found. Aquarium draws go through
 * AquariumRenderer, using aquariums placed in one shared client Level and spread along x by a
 * counter. Item draws go through FishRenderer.renderFishFromItem with a chosen model map. The
 * level, the counter and FishRenderer.map are shared, so what one test sets up can still be
 * present in the next.
 */
package dorvitia.hybridstarcatcher.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumRenderer;
import com.wdiscute.starcatcher.fishentity.FishEntity;
import com.wdiscute.starcatcher.fishentity.FishRenderer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import dorvitia.hybridstarcatcher.HybridAquaticStarcatcherCompat;
import dorvitia.hybridstarcatcher.model.Blowfish;
import dorvitia.hybridstarcatcher.model.Triggerfish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DrawRecorder;
import standin.DrawRecorder.Draw;
import standin.Host;
import standin.HybridAquatic;

/**
 * Jobs 9 and 10: the fish models put into Starcatcher's renderer, and how they are drawn.
 */
class FishRenderingTest {
    private static final String MOD_ID = HybridAquaticStarcatcherCompat.MOD_ID;
    /**
     * A client-side level shared by every test; game time and placed entities persist between
     * tests.
     */
    private static final Level LEVEL = new Level(true, Level.OVERWORLD);
    private static Host host;
    /**
     * Counts aquariums placed so far and sets the x of the next one.
     */
    private static int aquariums;

    @BeforeAll
    static void start(@TempDir Path config) {
        // The config directory is a fresh temp dir, so every config value keeps its default.
        host = Host.startClient(MOD_ID, config);
    }

    private static ItemStack fish(String name) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", name)));
    }

    /** A new aquarium in the level, ten blocks from the last one, holding this fish. */
    private static AquariumBlockEntity aquarium(ItemStack fish) {
        // Post-increment: the first aquarium goes to x=0 and the second to x=10. A player at x+3.5
        // is then 6.5 blocks from the next tank.
        BlockPos pos = new BlockPos(10 * aquariums++, 64, 0);
        LEVEL.setBlockAndUpdate(pos, Starcatcher.AQUARIUM.defaultBlockState());
        // The cast relies on setBlockAndUpdate having created an AquariumBlockEntity at pos.
        AquariumBlockEntity aquarium = (AquariumBlockEntity) LEVEL.getBlockEntity(pos);
        aquarium.setFish(fish);
        return aquarium;
    }

    private static List<Draw> render(AquariumBlockEntity aquarium) {
        DrawRecorder recorder = new DrawRecorder();
        // Partial tick 0, light 0x50 and overlay 0; the light is what
        // anAquariumDrawsEachMappedFish checks on the first draw.
        new AquariumRenderer().render(aquarium, 0, new PoseStack(), recorder, 0x50, 0);
        return recorder.draws();
    }

    /** Drawn outside an aquarium, as in a hand or the fishing guide. */
    private static List<Draw> render(Map<Item, EntityModel<FishEntity>> models, ItemStack fish) {
        DrawRecorder recorder = new DrawRecorder();
        // The model map is a parameter, so tests can draw a fish's item with a model other than
        // its own.
        FishRenderer.renderFishFromItem(new ItemRenderer(), models, fish, recorder, new PoseStack(), 0x50, 0, LEVEL);
        return recorder.draws();
    }

    private static List<String> cubes(List<Draw> draws) {
        // Reduces draws to their element strings, the form the swim test compares between game
        // times.
        return draws.stream().map(Draw::element).toList();
    }

    @Test
    void everyFishModelIsPutUnderItsHybridAquaticItem() {
        // The map's keys must be exactly the items of HybridAquatic.FISH: no fish missing and no
        // extra key.
        assertEquals(HybridAquatic.FISH.stream().map(name -> fish(name).getItem()).collect(Collectors.toSet()), FishRenderer.map.keySet());
        assertInstanceOf(Blowfish.class, FishRenderer.map.get(fish("blowfish").getItem()));
    }

    @Test
    void aLayerNotRegisteredPutsNoModelAndLogsTheError() {
        // A copy of the client's layers with the triggerfish layer removed, so building that model
        // fails when the event is posted.
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>(host.layerDefinitions());
        layers.remove(Triggerfish.LAYER_LOCATION);
        // Snapshot taken before posting, to show afterwards that the failed build left the map as
        // it was.
        Map<Item, EntityModel<FishEntity>> before = new HashMap<>(FishRenderer.map);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is redirected to capture the logged error; the finally restores it even if
        // posting throws.
        System.setErr(new PrintStream(log, true));
        try {
            host.modBus.post(new EntityRenderersEvent.AddLayers(new EntityModelSet(layers)));
        } finally {
            System.setErr(err);
        }
        assertEquals(before, FishRenderer.map);
        // The second argument prints the captured log if the expected error line is missing.
        assertTrue(log.toString().contains("ERROR dorvitia.hybridstarcatcher.ClientEvents - Failed while creating"), log.toString());
    }

    @Test
    void anAquariumDrawsEachMappedFishWithTexturesThatExist() {
        for (String name : HybridAquatic.FISH) {
            List<Draw> draws = render(aquarium(fish(name)));
            // Each fish must draw at least one cube, find every texture it uses, and carry the
            // 0x50 light passed in by render.
            assertFalse(draws.isEmpty(), name);
            assertTrue(draws.stream().allMatch(Draw::textureFound), name);
            assertEquals(0x50, draws.get(0).light(), name);
        }
    }

    @Test
    void detailedModelsSwimWhileTheFishMovesAndRestAfterTwoStillTicks() {
        // For each of these six models: game time 100 gives the resting pose, and 101 still gives
        // it because the fish has not ticked. A tick at 101 makes the renders at 102 and 104
        // differ from rest, and at 105 the resting pose is back.
        for (String name : List.of("boxfish", "coelacanth", "oarfish", "ocean_sunfish", "squirrelfish", "tuna")) {
            AquariumBlockEntity aquarium = aquarium(fish(name));
            // Each render follows a setGameTime, since the pose drawn depends on the level's game
            // time as well as on ticks.
            LEVEL.setGameTime(100);
            List<String> rest = cubes(render(aquarium));
            LEVEL.setGameTime(101);
            assertEquals(rest, cubes(render(aquarium)), name + " has not moved yet");
            aquarium.tick();
            LEVEL.setGameTime(102);
            assertNotEquals(rest, cubes(render(aquarium)), name + " moves");
            LEVEL.setGameTime(104);
            assertNotEquals(rest, cubes(render(aquarium)), name + " still for two ticks");
            LEVEL.setGameTime(105);
            assertEquals(rest, cubes(render(aquarium)), name + " still for three ticks");
        }
    }

    /**
     * Distinct render types of an aquarium's draws; the blowfish uses one texture per puff size.
     */
    private static List<RenderType> blowfish(AquariumBlockEntity aquarium) {
        return render(aquarium).stream().map(Draw::renderType).distinct().toList();
    }

    /**
     * Expected result for one puff size: a single cutout render type on blowfish_<size>.png.
     */
    private static List<RenderType> blowfish(String size) {
        return List.of(RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath(MOD_ID, "textures/entity/fishes/blowfish_" + size + ".png")));
    }

    @Test
    void theBlowfishPuffsWhileAPlayerIsNearItsAquarium() throws InterruptedException {
        AquariumBlockEntity aquarium = aquarium(fish("blowfish"));
        int x = aquarium.getBlockPos().getX();
        Player player = new Player(LEVEL);
        LEVEL.addFreshEntity(player);
        // At 3.5 blocks along x the player is too far away, and the fish stays small.
        player.setPos(x + 3.5, 64, 0);
        assertEquals(blowfish("small"), blowfish(aquarium));
        player.setPos(x + 1.5, 64, 0);
        // A spectator at 1.5 blocks does not make the fish puff; the same player out of spectator
        // mode does.
        player.setSpectator(true);
        assertEquals(blowfish("small"), blowfish(aquarium));
        player.setSpectator(false);
        assertEquals(blowfish("medium"), blowfish(aquarium));
        // Drawing the same fish as an item gives the small texture and does not reset the
        // aquarium's puff, which is still medium on the next render.
        assertEquals(blowfish("small"), render(FishRenderer.map, aquarium.getFish()).stream().map(Draw::renderType).toList());
        assertEquals(blowfish("medium"), blowfish(aquarium));
        // Game time is not changed here, so the step from medium to large comes from real time
        // passing between renders.
        Thread.sleep(450);
        assertEquals(blowfish("large"), blowfish(aquarium));
        player.setPos(x + 3.5, 64, 0);
        // Once the player leaves, the fish first falls back to medium across repeated renders,
        // then reaches small only after more real time.
        assertEquals(blowfish("medium"), blowfish(aquarium));
        assertEquals(blowfish("medium"), blowfish(aquarium));
        Thread.sleep(700);
        assertEquals(blowfish("small"), blowfish(aquarium));

        aquarium.getFish().setGolden(true);
        RenderType small = blowfish("small").get(0);
        // A golden fish keeps the same texture under a render type whose name is prefixed with
        // "starcatcher_gold/".
        assertEquals(List.of(new RenderType("starcatcher_gold/" + small.name(), small.texture())), blowfish(aquarium));
    }

    @Test
    void fiveDeepSeaFishDrawTheirGlowmaskAtFullLightAfterTheFish() {
        List<String> glowing = List.of("anglerfish", "barreleye", "oarfish", "flashlight_fish", "dragonfish");
        for (String name : HybridAquatic.FISH) {
            List<Draw> draws = render(FishRenderer.map, fish(name));
            // Glowmask draws are told apart by the render type name entity_translucent_emissive.
            List<Draw> glow = draws.stream().filter(draw -> draw.renderType().name().equals("entity_translucent_emissive")).toList();
            // Fish outside the five must draw no glowmask at all.
            if (!glowing.contains(name)) {
                assertEquals(List.of(), glow, name);
                continue;
            }
            RenderType mask = RenderType.entityTranslucentEmissive(ResourceLocation.fromNamespaceAndPath(MOD_ID, "textures/entity/fishes/" + name + "_glowmask.png"));
            // Everything before the glow draws is fish. For example, 12 draws with 6 glowing give
            // fishCubes 6, so draws 6 to 11 must be the glow and repeat the elements of draws 0 to
            // 5 in order.
            int fishCubes = draws.size() - glow.size();
            assertEquals(glow, draws.subList(fishCubes, draws.size()), name);
            assertEquals(cubes(draws.subList(0, fishCubes)), cubes(glow), name);
            // Every glow draw uses the fish's own _glowmask texture, light 0xF000F0 and colour -1,
            // whatever light the fish itself got.
            assertTrue(glow.stream().allMatch(draw -> draw.renderType().equals(mask) && draw.light() == 0xF000F0 && draw.color() == -1), name);
            // The fish's item drawn with another model gets no glowmask.
            assertTrue(render(Map.of(fish(name).getItem(), FishRenderer.map.get(fish("carp").getItem())), fish(name)).stream()
                    .noneMatch(draw -> draw.renderType().name().equals("entity_translucent_emissive")), name);
        }
    }
}

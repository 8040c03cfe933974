/*
 * Drives Starcatcher's aquarium through the same calls the game makes to check the mod's Hybrid
 * Aquatic decorations and substrates: blocks are placed in a Level, useItemOn is called with a
 * fresh player, block entities are saved and loaded, and renders go into a DrawRecorder. The mod's
 * extra state is read through the block entity cast to HybridAquaticDecorationHolder. That state
 * is a decoration id, whether that cell is the top of its plant, and a substrate id, kept
 * alongside the native DECORATION and GROUND block state properties. Most tests use a ServerLevel,
 * which records sounds, level events and light checks; one checks that a client Level stores
 * nothing. Each test builds its own levels after one client start for the class.
 */
package dorvitia.hybridstarcatcher.compat;

import static com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock.DECORATION;
import static com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock.GROUND;
import static net.minecraft.world.ItemInteractionResult.FAIL;
import static net.minecraft.world.ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
import static net.minecraft.world.ItemInteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock.Decoration;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock.Ground;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumRenderer;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import dorvitia.hybridstarcatcher.HybridAquaticStarcatcherCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DrawRecorder;
import standin.Host;

/**
 * Jobs 11 and 12: Hybrid Aquatic decorations and substrates in Starcatcher's aquarium, used, saved
 * and drawn as the game does it, with the mod's mixins applied.
 */
class AquariumTest {
    /**
     * Prefix of the element string for a substrate draw: the substrate's JSON model path, later
     * followed by " as " and the id.
     */
    private static final String MODELS = "model assets/hybrid_aquatic_starcatcher_compat/models/block/aquarium_substrate/";

    @BeforeAll
    static void start(@TempDir Path config) {
        Host.startClient(HybridAquaticStarcatcherCompat.MOD_ID, config);
    }

    private static BlockPos at(int y) {
        // Every cell sits at x=z=0, so y alone picks a tank, and consecutive heights stack tanks
        // into one column.
        return new BlockPos(0, y, 0);
    }

    /** A column of aquariums at these heights. */
    private static <L extends Level> L tanks(L level, int... ys) {
        // Tanks can be added to a level later, even below an existing column, as the substrate
        // test does at y=-1.
        for (int y : ys) {
            level.setBlockAndUpdate(at(y), Starcatcher.AQUARIUM.defaultBlockState());
        }
        return level;
    }

    private static ItemLike ha(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", name));
    }

    private static ItemInteractionResult use(Level level, ItemStack stack, int y, boolean creative) {
        // Each use gets a new player, and instabuild sets creative mode. A creative bone meal use
        // leaves the stack count as it was, as the count of 1 after the creative uses in
        // boneMealGrowsWhatCanGrow shows.
        Player player = new Player(level);
        player.getAbilities().instabuild = creative;
        return level.getBlockState(at(y)).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(at(y)));
    }

    private static ItemInteractionResult use(Level level, ItemLike item, int y) {
        // A one-item stack used in survival mode.
        return use(level, new ItemStack(item), y, false);
    }

    private static HybridAquaticDecorationHolder holder(Level level, int y) {
        // The cast works only because the mod's mixin adds HybridAquaticDecorationHolder to the
        // aquarium block entity.
        return (HybridAquaticDecorationHolder) level.getBlockEntity(at(y));
    }

    private static Decoration nativeDecoration(Level level, int y) {
        return level.getBlockState(at(y)).getValue(DECORATION);
    }

    /** The hybrid decoration of each cell from y=0 up: its path, with "_" for a lower cell, or "-". */
    private static String column(Level level, int height) {
        // For example, "delesseria_ delesseria_ delesseria -" means cells 0 and 1 hold lower
        // parts, cell 2 the top, and cell 3 nothing.
        return IntStream.range(0, height).mapToObj(y -> holder(level, y)).map(h -> h.hybridStarcatcher$getDecoration() == null ? "-"
                : h.hybridStarcatcher$getDecoration().getPath() + (h.hybridStarcatcher$isDecorationTop() ? "" : "_")).collect(Collectors.joining(" "));
    }

    private static List<String> render(AquariumBlockEntity aquarium) {
        DrawRecorder recorder = new DrawRecorder();
        // Rendered at light 0xF000F0. Each draw becomes its element and pose, so the tests also
        // check where a part is drawn.
        new AquariumRenderer().render(aquarium, 0, new PoseStack(), recorder, 0xF000F0, 0);
        return recorder.draws().stream().map(draw -> draw.element() + " " + draw.pose()).toList();
    }

    @Test
    void decorationIsPlacedSavedAndDrawn() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0);
        // Native sand and kelp go in first, so placing the coral must clear a native decoration.
        use(level, Items.SAND, 0);
        use(level, Items.KELP, 0);
        assertEquals(SUCCESS, use(level, ha("rose_coral"), 0));
        assertEquals("rose_coral", column(level, 1));
        // The hybrid decoration takes the place of the native one; the DECORATION property goes
        // back to NOTHING.
        assertEquals(Decoration.NOTHING, nativeDecoration(level, 0));
        assertTrue(level.events().contains("sound minecraft:block.wet_grass.place"));

        // A fresh block entity outside the level loads the saved tag, so the render below shows
        // only what was saved.
        AquariumBlockEntity loaded = new AquariumBlockEntity(at(0), level.getBlockState(at(0)));
        loaded.loadWithComponents(((AquariumBlockEntity) level.getBlockEntity(at(0))).saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        // Decorations are drawn as their block, raised 0.02 above the cell floor.
        assertEquals(List.of("block hybrid_aquatic:rose_coral at (0.000, 0.020, 0.000) scale (1.00, 1.00, 1.00)"), render(loaded));
    }

    @Test
    void substrateIsPlacedBlocksLightAndIsDrawn() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0);
        assertEquals(SUCCESS, use(level, ha("white_sand"), 0));
        // The substrate also sets the native GROUND to SAND, next to its own id.
        assertEquals(Ground.SAND, level.getBlockState(at(0)).getValue(GROUND));
        assertEquals("hybrid_aquatic:white_sand", holder(level, 0).hybridStarcatcher$getSubstrate().toString());
        assertTrue(level.events().contains("sound minecraft:block.sand.place"));
        // With a substrate the cell blocks all 15 light levels, and the light engine is asked to
        // recheck that cell.
        assertEquals(15, level.getBlockState(at(0)).getLightBlock(level, at(0)));
        assertTrue(level.getLightEngine().checked().contains(at(0)));
        assertEquals(List.of(MODELS + "white_sand.json as hybrid_aquatic:white_sand at (0.000, 0.000, 0.000) scale (1.00, 1.00, 1.00)"),
                render((AquariumBlockEntity) level.getBlockEntity(at(0))));
    }

    @Test
    void decorationsStackReplaceAndDropOnlyByTheirRules() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0, 1, 2, 3);
        // Ground and one delesseria in cell 0, then cells 1 and 2 each extend the stack from the
        // top right below them.
        use(level, Items.SAND, 0);
        use(level, ha("delesseria"), 0);
        assertEquals(SUCCESS, use(level, ha("delesseria"), 1));
        assertEquals(SUCCESS, use(level, ha("delesseria"), 2));
        // Without ground only a stack whose top is right below grows; the rest is the native handler's.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, ha("delesseria"), 1));
        // Cell 3 sits on a delesseria top, but a sargassum does not continue another plant's
        // stack.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, ha("sargassum"), 3));
        assertEquals("delesseria_ delesseria_ delesseria -", column(level, 4));
        // A replaced stack base takes its stack with it.
        use(level, ha("sun_coral"), 0);
        assertEquals("sun_coral - - -", column(level, 4));
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, ha("sun_coral"), 1));

        // A native decoration put into a hybrid one drops it with its partner half.
        use(level, ha("red_algae"), 0);
        // Creative bone meal grows red_algae into tall_red_algae across cells 0 and 1; native kelp
        // used on cell 0 then clears both halves.
        use(level, new ItemStack(Items.BONE_MEAL), 0, true);
        assertEquals("tall_red_algae_ tall_red_algae - -", column(level, 4));
        use(level, Items.KELP, 0);
        assertEquals("- - - -", column(level, 4));
        assertEquals(Decoration.KELP_TOP, nativeDecoration(level, 0));

        // In a client level the same uses report SUCCESS but store nothing and record no events;
        // only the server changes the cells.
        Level client = tanks(new Level(true, Level.OVERWORLD), 0);
        assertEquals(SUCCESS, use(client, ha("rose_coral"), 0));
        assertEquals(SUCCESS, use(client, ha("white_sand"), 0));
        assertEquals("-", column(client, 1));
        assertNull(holder(client, 0).hybridStarcatcher$getSubstrate());
        assertTrue(client.events().isEmpty());
    }

    @Test
    void boneMealGrowsWhatCanGrow() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0, 1, 2);
        // Starts at 3: one is used by each of the two survival uses that grow, none by the failed
        // use or by creative uses, so the count ends at 1.
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 3);
        use(level, Items.SAND, 0);
        use(level, ha("short_red_algae"), 0);
        assertEquals(SUCCESS, use(level, boneMeal, 0, false));
        assertEquals("red_algae - -", column(level, 3));
        assertEquals(2, boneMeal.getCount());
        // Growing raises level event 1505 at the cell.
        assertTrue(level.events().contains("level event 1505 " + at(0)));
        use(level, boneMeal, 0, false);
        assertEquals("tall_red_algae_ tall_red_algae -", column(level, 3));
        // tall_red_algae grows no further, so the use passes on and the bone meal is not spent.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, boneMeal, 0, false));
        assertEquals(1, boneMeal.getCount());

        // Tall forms need a free aquarium cell above.
        use(level, ha("sea_lettuce"), 0);
        use(level, Items.KELP, 1);
        // Native kelp in cell 1 fills the cell that tall sea lettuce would need.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, boneMeal, 0, true));
        ServerLevel top = tanks(new ServerLevel(Level.OVERWORLD), 0);
        use(top, Items.SAND, 0);
        use(top, ha("sea_lettuce"), 0);
        // A single tank has no aquarium above, so nothing grows until a tank is added at y=1.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(top, boneMeal, 0, true));
        tanks(top, 1);
        assertEquals(SUCCESS, use(top, boneMeal, 0, true));
        assertEquals("tall_sea_lettuce_ tall_sea_lettuce", column(top, 2));

        ServerLevel kelp = tanks(new ServerLevel(Level.OVERWORLD), 0, 1, 2);
        use(kelp, Items.KELP, 0);
        use(kelp, boneMeal, 0, true);
        // Native kelp is left to the native handler, which grows it to KELP under KELP_TOP.
        assertEquals(List.of(Decoration.KELP, Decoration.KELP_TOP, Decoration.NOTHING), IntStream.range(0, 3).mapToObj(y -> nativeDecoration(kelp, y)).toList());

        ServerLevel stack = tanks(new ServerLevel(Level.OVERWORLD), 0, 1, 2, 3);
        use(stack, Items.SAND, 0);
        use(stack, ha("bull_kelp"), 0);
        use(stack, ha("bull_kelp"), 1);
        // Bone meal on the top of a bull_kelp stack passes; on the base at cell 0 it extends the
        // stack to three cells.
        assertEquals(PASS_TO_DEFAULT_BLOCK_INTERACTION, use(stack, boneMeal, 1, true));
        use(stack, boneMeal, 0, true);
        assertEquals("bull_kelp_ bull_kelp_ bull_kelp -", column(stack, 4));
        assertEquals(1, boneMeal.getCount());
    }

    @Test
    void substrateGoesOnlyIntoABaseCellAndLeavesIt() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0, 1);
        use(level, Items.GRAVEL, 0);
        // Gravel ground with the native castle decoration, so the coralstone must replace both.
        level.setBlockAndUpdate(at(0), level.getBlockState(at(0)).setValue(DECORATION, Decoration.CASTLE_RED_SAND));
        // Cell 1 has no ground of its own, so a substrate used there fails outright instead of
        // passing to the native handler.
        assertEquals(FAIL, use(level, ha("coralstone"), 1));
        assertNull(holder(level, 1).hybridStarcatcher$getSubstrate());
        use(level, ha("coralstone"), 0);
        assertEquals(Ground.SAND, level.getBlockState(at(0)).getValue(GROUND));
        // The castle decoration is cleared, but a native kelp set afterwards survives the next
        // substrate use.
        assertEquals(Decoration.NOTHING, nativeDecoration(level, 0));
        level.setBlockAndUpdate(at(0), level.getBlockState(at(0)).setValue(DECORATION, Decoration.KELP));
        use(level, ha("schist"), 0);
        assertEquals(Decoration.KELP, nativeDecoration(level, 0));
        // Set directly on a cell that is not a base: it does not make that cell block light.
        holder(level, 1).hybridStarcatcher$setSubstrate(ResourceLocation.parse("hybrid_aquatic:schist"));
        assertEquals(0, level.getBlockState(at(1)).getLightBlock(level, at(1)));
        // A native use on the cell above leaves the base's substrate still blocking light.
        use(level, Items.KELP, 1);
        assertEquals(15, level.getBlockState(at(0)).getLightBlock(level, at(0)));

        // Native ground, even the last item of a stack, takes the substrate out.
        use(level, Items.STONE, 0);
        assertNull(holder(level, 0).hybridStarcatcher$getSubstrate());
        assertEquals(0, level.getBlockState(at(0)).getLightBlock(level, at(0)));
        use(level, ha("schist"), 0);
        // Light checks are cleared, so the assertion below sees only the recheck caused by the new
        // tank.
        level.getLightEngine().checked().clear();
        // A tank added below makes cell 0 no longer a base, so its substrate is dropped and its
        // light rechecked.
        tanks(level, -1);
        assertNull(holder(level, 0).hybridStarcatcher$getSubstrate());
        assertTrue(level.getLightEngine().checked().contains(at(0)));
    }

    @Test
    void savedDataLoadsBackAndOldOrBadDataLoadsAsNone() {
        ServerLevel level = tanks(new ServerLevel(Level.OVERWORLD), 0);
        HybridAquaticDecorationHolder saved = holder(level, 0);
        // A lower half with a substrate, saved with null registries, must come back field for
        // field in a new block entity.
        saved.hybridStarcatcher$setDecoration(ResourceLocation.parse("hybrid_aquatic:sargassum"));
        saved.hybridStarcatcher$setDecorationTop(false);
        saved.hybridStarcatcher$setSubstrate(ResourceLocation.parse("hybrid_aquatic:schist"));
        AquariumBlockEntity aquarium = new AquariumBlockEntity(at(0), level.getBlockState(at(0)));
        HybridAquaticDecorationHolder loaded = (HybridAquaticDecorationHolder) aquarium;
        aquarium.loadWithComponents(((AquariumBlockEntity) saved).saveWithoutMetadata(null), null);
        assertEquals(List.of("hybrid_aquatic:sargassum", false, "hybrid_aquatic:schist"),
                List.of(loaded.hybridStarcatcher$getDecoration().toString(), loaded.hybridStarcatcher$isDecorationTop(), loaded.hybridStarcatcher$getSubstrate().toString()));

        CompoundTag bad = new CompoundTag();
        // These keys are the ones the save uses; an id that does not parse loads as no decoration.
        bad.putString("hybrid_starcatcher_decoration", "Not An Id");
        bad.putBoolean("hybrid_starcatcher_decoration_top", false);
        aquarium.loadWithComponents(bad, null);
        assertNull(loaded.hybridStarcatcher$getDecoration());
        // A tag without the keys loads as a top cell with no substrate.
        aquarium.loadWithComponents(new CompoundTag(), null);
        assertTrue(loaded.hybridStarcatcher$isDecorationTop());
        assertNull(loaded.hybridStarcatcher$getSubstrate());
    }

    @Test
    void renderDrawsThePartForTheCellAfterTheFish() {
        Level level = tanks(new Level(true, Level.OVERWORLD), 0, 1);
        AquariumBlockEntity base = (AquariumBlockEntity) level.getBlockEntity(at(0));
        // A tuna is set first so the fish's draws come before the mod's parts.
        base.setFish(new ItemStack(ha("tuna")));
        holder(level, 0).hybridStarcatcher$setSubstrate(ResourceLocation.parse("hybrid_aquatic:marine_snow"));
        holder(level, 0).hybridStarcatcher$setDecoration(ResourceLocation.parse("hybrid_aquatic:bull_kelp"));
        holder(level, 0).hybridStarcatcher$setDecorationTop(false);
        List<String> draws = render(base);
        // The last two draws are the substrate model and then the bull kelp's lower half, drawn as
        // bull_kelp_plant; there must be fish draws before them.
        assertEquals(List.of(MODELS + "marine_snow.json as hybrid_aquatic:marine_snow at (0.000, 0.000, 0.000) scale (1.00, 1.00, 1.00)",
                "block hybrid_aquatic:bull_kelp_plant at (0.000, 0.020, 0.000) scale (1.00, 1.00, 1.00)"), draws.subList(draws.size() - 2, draws.size()));
        assertTrue(draws.size() > 2);

        // A substrate is drawn only in the base cell; tall plants draw their half; unknown ids nothing.
        HybridAquaticDecorationHolder upper = holder(level, 1);
        upper.hybridStarcatcher$setSubstrate(ResourceLocation.parse("hybrid_aquatic:marine_snow"));
        // In cell 1 the substrate is not drawn, and tall sea lettuce draws its block with
        // half=upper.
        upper.hybridStarcatcher$setDecoration(ResourceLocation.parse("hybrid_aquatic:tall_sea_lettuce"));
        assertEquals(List.of("block hybrid_aquatic:tall_sea_lettuce[half=upper] at (0.000, 0.020, 0.000) scale (1.00, 1.00, 1.00)"),
                render((AquariumBlockEntity) level.getBlockEntity(at(1))));
        upper.hybridStarcatcher$setSubstrate(ResourceLocation.parse("hybrid_aquatic:sand"));
        upper.hybridStarcatcher$setDecoration(ResourceLocation.parse("hybrid_aquatic:brain_coral"));
        assertEquals(List.of(), render((AquariumBlockEntity) level.getBlockEntity(at(1))));
    }
}

/*
 * Decodes the mod's two hook modifiers from JSON through Modifier.CODEC once the host has started.
 * It then measures how each one changes FishingBobEntity.biteWait at noon and at midnight.
 * Modifier.MODIFIERS is static state shared with the mod: the test puts its own codec under a
 * Starcatcher id before the host starts, and afterwards checks that the same object is still
 * there. The mod's registration therefore must not replace an earlier entry. Both tests also check
 * the floor of one tick and the round trip of encoding.
 */
package dorvitia.hybridstarcatcher.modifier;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.StoneHookModifier;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/**
 * Job 5: hook modifiers written in data decode through Starcatcher's modifier codecs, and a bob
 * carrying one waits shorter for a bite, by day or by night.
 */
class HookModifierTest {
    /**
     * Only the identity of this codec matters, checked with assertSame; it decodes to a fixed
     * StoneHookModifier and writes no fields.
     */
    private static final MapCodec<StoneHookModifier> EARLIER_CODEC = new MapCodec<>() {
        @Override
        public StoneHookModifier decode(JsonObject json) {
            return new StoneHookModifier("");
        }

        @Override
        public void encode(StoneHookModifier value, JsonObject json) {
        }
    };

    /**
     * Runs once, before both tests; the put must come before startClient so that the earlier
     * registration already exists when the mod registers its codecs.
     */
    @BeforeAll
    static void start() {
        // Starcatcher registered its own codec before this mod starts.
        Modifier.MODIFIERS.put(ResourceLocation.parse("starcatcher:move_sweetspots_on_miss"), EARLIER_CODEC);
        Host.startClient("hybrid_aquatic_starcatcher_compat", Path.of("target/no-config"));
    }

    private static Modifier decode(String json) {
        return Modifier.CODEC.decode(JsonParser.parseString(json));
    }

    /**
     * Each call builds a fresh level at the given day time and a bob carrying only this modifier,
     * then returns {min, max} from biteWait.
     */
    private static int[] biteWait(Modifier modifier, long dayTime, int min, int max) {
        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        level.setDayTime(dayTime);
        return new FishingBobEntity(level, new Player(level), List.of(modifier)).biteWait(min, max);
    }

    @Test
    void barbedHookShortensTheBiteWaitByDayAndGlowingHookByNight() {
        Modifier barbed = decode("{\"type\": \"hybrid_aquatic_starcatcher_compat:barbed_hook\"}");
        Modifier glowing = decode("{\"type\": \"hybrid_aquatic_starcatcher_compat:glowing_hook\", \"translation_override\": \"x.glow\"}");
        assertInstanceOf(BarbedHookModifier.class, barbed);
        assertInstanceOf(GlowingHookModifier.class, glowing);

        // Minecraft day time 6000 is noon and 18000 is midnight.
        long noon = 6000;
        long midnight = 18000;
        // The active hook takes 75 ticks off both bounds, so 100 becomes 25 and 300 becomes 225;
        // the inactive hook leaves the bounds unchanged.
        assertArrayEquals(new int[]{25, 225}, biteWait(barbed, noon, 100, 300));
        assertArrayEquals(new int[]{100, 300}, biteWait(barbed, midnight, 100, 300));
        assertArrayEquals(new int[]{25, 225}, biteWait(glowing, midnight, 100, 300));
        assertArrayEquals(new int[]{100, 300}, biteWait(glowing, noon, 100, 300));
    }

    @Test
    void cutsStopAtOneAndCodecsRoundTrip() {
        Modifier barbed = decode("{\"type\": \"hybrid_aquatic_starcatcher_compat:barbed_hook\"}");
        // Day time 0 counts as day. The minimum 60 − 75 = −15 is raised to 1, while the maximum
        // 200 − 75 = 125.
        assertArrayEquals(new int[]{1, 125}, biteWait(barbed, 0, 60, 200));
        // 10 and 75 both fall to 1 or less, so both bounds stop at 1.
        assertArrayEquals(new int[]{1, 1}, biteWait(barbed, 0, 10, 75));

        // Barbed encodes only its type, while glowing keeps its translation_override, so the field
        // is written only when a value was given.
        assertEquals("{\"type\":\"hybrid_aquatic_starcatcher_compat:barbed_hook\"}", Modifier.CODEC.encode(barbed).toString());
        Modifier glowing = decode("{\"type\": \"hybrid_aquatic_starcatcher_compat:glowing_hook\", \"translation_override\": \"x.glow\"}");
        assertEquals("{\"type\":\"hybrid_aquatic_starcatcher_compat:glowing_hook\",\"translation_override\":\"x.glow\"}", Modifier.CODEC.encode(glowing).toString());

        assertSame(EARLIER_CODEC, Modifier.MODIFIERS.get(ResourceLocation.parse("starcatcher:move_sweetspots_on_miss")));
    }
}

/*
 * Adds this mod's two hook modifier codecs, plus Starcatcher's move-sweet-spots codec, to
 * Starcatcher's shared modifier map so data can refer to them by key. The register method is
 * guarded so that repeated calls do nothing.
 */
package dorvitia.hybridstarcatcher.modifier;

import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.MoveSweetSpotsOnMissModifier;

import net.minecraft.resources.ResourceLocation;

public final class HybridHookModifiers {

    private static final String MOD_ID = "hybrid_aquatic_starcatcher_compat";
    private static boolean registered;

    private HybridHookModifiers() {
    }

    public static void register() {
        // After the first call the flag stays set, so later calls return before touching the map.
        if (registered) {
            return;
        }

        registered = true;
        // putIfAbsent keeps any codec already stored under this key and only fills the entry when
        // it is empty.
        Modifier.MODIFIERS.putIfAbsent(
                ResourceLocation.fromNamespaceAndPath("starcatcher", "move_sweetspots_on_miss"),
                MoveSweetSpotsOnMissModifier.CODEC
        );
        // A plain put replaces whatever is stored under this mod's keys. These keys match each
        // modifier's getIdentifier.
        Modifier.MODIFIERS.put(ResourceLocation.fromNamespaceAndPath(MOD_ID, "barbed_hook"), BarbedHookModifier.CODEC);
        Modifier.MODIFIERS.put(ResourceLocation.fromNamespaceAndPath(MOD_ID, "glowing_hook"), GlowingHookModifier.CODEC);
    }
}

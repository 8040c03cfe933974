/*
 * Creates this mod's entry in Starcatcher's fish restriction registry. The restriction class
 * returns this same holder from getRegistryHolder, so the two must stay linked.
 * register(modEventBus) must run for the entry to exist.
 */
package dorvitia.hybridstarcatcher.registry;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;

import dorvitia.hybridstarcatcher.restriction.AllHybridAquaticFishRestriction;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFishRestrictions {

    public static final DeferredRegister<AbstractFishRestriction> RESTRICTIONS = DeferredRegister.create(Starcatcher.FISH_RESTRICTIONS_REGISTRY, "hybrid_aquatic_starcatcher_compat");

    /**
     * The supplier uses the no-argument constructor, so the registered instance has an empty
     * translation override.
     */
    public static final DeferredHolder<AbstractFishRestriction, AbstractFishRestriction> ALL_HYBRID_AQUATIC_FISH = RESTRICTIONS.register(
            "all_hybrid_aquatic_fish",
            () -> new AllHybridAquaticFishRestriction()
    );

    private ModFishRestrictions() {
    }

    public static void register(IEventBus modEventBus) {
        // Attaches the deferred register to the mod bus, and the holder above resolves only after
        // that registration.
        RESTRICTIONS.register(modEventBus);
    }
}

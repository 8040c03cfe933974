// Stand-in for NeoForge's GatherDataEvent, posted by the host's data run, for running the mod off
// its host.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean includeServer;
    /**
     * Each event makes its own empty helper here, where NeoForge's data run hands over one that
     * knows the existing resources.
     */
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();

    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean includeServer) {
        this.generator = generator;
        this.lookupProvider = lookupProvider;
        this.includeServer = includeServer;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    public boolean includeServer() {
        return includeServer;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }
}

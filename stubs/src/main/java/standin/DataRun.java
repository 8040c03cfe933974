// Stand-in host: NeoForge's data run, doing the loader's part: constructs the mod as a client of the
// modpack, loads its config, posts the registry events and GatherDataEvent, and lists what its
// providers wrote under the output folder. Arguments: the mod id and the output folder. The mod's
// build runs it to pack the generated data into the mod's jar, and the start's "data" mode runs it.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;

public final class DataRun {
    private DataRun() {
    }

    public static void main(String[] args) throws IOException {
        Path output = Path.of(args[1]);
        Host host = Host.construct(args[0], Dist.CLIENT, Host.MODPACK);
        host.loadConfigs(Path.of("config"));
        host.postRegistryEvents();
        host.gatherData(output).getProviders().forEach(provider -> System.out.println("  ran " + provider.getName()));
        try (Stream<Path> files = Files.walk(output)) {
            List<Path> written = files.filter(Files::isRegularFile).sorted().toList();
            System.out.println();
            System.out.println("== Written under " + output + " (" + written.size() + " files)");
            written.forEach(file -> System.out.println("  " + output.relativize(file)));
        }
    }
}

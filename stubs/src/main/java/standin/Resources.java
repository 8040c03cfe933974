// Stand-in host: reads resources from every root of the class path (folders and jars), as the
// game's resource and data pack loading does for mod resources.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class Resources {
    private Resources() {
    }

    /** The folder of this name (for example "assets") in each root of the class path that has one. */
    public static List<Path> folders(String name) {
        try {
            return Collections.list(ClassLoader.getSystemClassLoader().getResources(name)).stream().map(Resources::path).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A resource's URL as a path, in its folder or jar. */
    public static Path path(URL url) {
        try {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException alreadyOpen) {
                    // The jar is open from an earlier look-up.
                }
            }
            return Path.of(uri);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each namespace's file at this path, for example find("assets", "lang/en_us.json"). */
    public static List<URL> find(String folder, String path) {
        List<URL> found = new ArrayList<>();
        for (Path root : folders(folder)) {
            for (Path namespace : list(root)) {
                Path file = namespace.resolve(path);
                if (Files.isRegularFile(file)) {
                    try {
                        found.add(file.toUri().toURL());
                    } catch (MalformedURLException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return found;
    }

    /** The entries of a folder, sorted by name; none when it does not exist. */
    public static List<Path> list(Path folder) {
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> entries = Files.list(folder)) {
            return entries.sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the class path holds this resource, for example "assets/ns/models/block/x.json". */
    public static boolean exists(String resource) {
        return ClassLoader.getSystemResource(resource) != null;
    }
}

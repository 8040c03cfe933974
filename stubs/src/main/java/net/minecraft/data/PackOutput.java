// Stand-in for Minecraft's PackOutput: where a data run writes, for running the mod off its host.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;

import standin.Json;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** Writes pretty JSON at this path under the output folder. */
    public void writeJson(String path, JsonElement json) throws IOException {
        Path file = outputFolder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, Json.GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
    }
}

// Stand-in for Minecraft's Language: en_us translations read from every
// assets/<namespace>/lang/en_us.json of the class path, for running the mod off its host.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.Resources;

public final class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        for (URL lang : Resources.find("assets", "lang/en_us.json")) {
            try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                json.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
            } catch (IOException e) {
                // An unreadable file throws here, where Minecraft's default language logs it and
                // carries on.
                throw new IllegalStateException("Could not read " + lang, e);
            }
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}

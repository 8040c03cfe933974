// Stand-in host: the one Gson the host's data run and pack loading share; ids read and write as
// "namespace:path" strings.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;

public final class Json {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .registerTypeAdapter(ResourceLocation.class, new TypeAdapter<ResourceLocation>() {
                @Override
                public void write(JsonWriter out, ResourceLocation id) throws IOException {
                    out.value(id.toString());
                }

                @Override
                public ResourceLocation read(JsonReader in) throws IOException {
                    return ResourceLocation.parse(in.nextString());
                }
            }).create();

    private Json() {
    }
}

// Stand-in for Mojang's DataFixerUpper Codec: decodes and encodes values as JSON (Gson), with only
// the members the mod and its hosts call, for running the mod off its host.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public String decode(JsonElement json) {
            if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
                throw new IllegalArgumentException("Not a string: " + json);
            }
            return json.getAsString();
        }

        @Override
        public JsonElement encode(String value) {
            return new JsonPrimitive(value);
        }
    };

    A decode(JsonElement json);

    JsonElement encode(A value);

    /** A field that may be absent, then reading as the default; the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                return json.has(name) ? codec.decode(json.get(name)) : defaultValue;
            }

            @Override
            public void encode(A value, JsonObject json) {
                if (!value.equals(defaultValue)) {
                    json.add(name, codec.encode(value));
                }
            }
        };
    }
}

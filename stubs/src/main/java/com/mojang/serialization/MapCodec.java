// Stand-in for Mojang's DataFixerUpper MapCodec: decodes and encodes a value as fields of a JSON
// object, for running the mod off its host.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject json);

    public abstract void encode(A value, JsonObject json);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}

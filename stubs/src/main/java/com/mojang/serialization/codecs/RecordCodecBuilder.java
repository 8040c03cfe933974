// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder (one field, which is what the mod
// builds), for running the mod off its host.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> field) {
            return new P1<>(field);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> field) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            MapCodec<O> record = new MapCodec<>() {
                @Override
                public O decode(JsonObject json) {
                    // A bad field makes the field codec throw here, while DataFixerUpper codecs
                    // report the failure as a DataResult error.
                    return constructor.apply(field.codec.decode(json));
                }

                @Override
                public void encode(O value, JsonObject json) {
                    field.codec.encode(field.getter.apply(value), json);
                }
            };
            return new RecordCodecBuilder<>(record, Function.identity());
        }
    }
}

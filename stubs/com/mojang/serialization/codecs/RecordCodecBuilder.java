// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    private void write(O value, CompoundTag tag) { field.encode(getter.apply(value), tag); }

    public static final class Instance<O> {
        /**
         * Only a three-field group exists here; DataFixerUpper's Instance offers group for one up
         * to sixteen fields.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                   RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            // The record becomes one CompoundTag holding each field under its own name; decoding
            // casts the input to CompoundTag and throws on a missing required key, where
            // DataFixerUpper returns an error result instead.
            return Codec.of(value -> {
                CompoundTag tag = new CompoundTag();

                f1.write(value, tag);
                f2.write(value, tag);
                f3.write(value, tag);
                return tag;
            }, tag -> constructor.apply(f1.field.decode((CompoundTag) tag), f2.field.decode((CompoundTag) tag),
                    f3.field.decode((CompoundTag) tag)));
        }
    }
}

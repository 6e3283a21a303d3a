// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import java.util.function.*;

import com.mojang.serialization.codecs.*;
import net.minecraft.nbt.*;

/**
 * Fields are read and written on a CompoundTag directly, not through DynamicOps and DataResult as
 * in DataFixerUpper's MapCodec.
 */
public abstract class MapCodec<A> {
    public abstract void encode(A value, CompoundTag tag);
    public abstract A decode(CompoundTag tag);
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue) {
        return new MapCodec<>() {
            public void encode(A value, CompoundTag tag) {
                if (defaultValue == null || !defaultValue.equals(value)) {
                    tag.put(name, codec.encode(value));
                }
            }

            public A decode(CompoundTag tag) {
                if (tag.contains(name)) {
                    return codec.decode(tag.get(name));
                }
                if (defaultValue == null) {
                    // A missing required key throws here, where DataFixerUpper's MapCodec returns
                    // an error result.
                    throw new IllegalStateException("No key " + name);
                }
                return defaultValue;
            }
        };
    }
}

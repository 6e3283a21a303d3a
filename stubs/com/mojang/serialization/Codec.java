// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, tag -> ((Number) tag).intValue());
    Codec<String> STRING = of(value -> value, tag -> (String) tag);

    /**
     * Encoding and decoding work on plain objects and throw on bad input, where DataFixerUpper's
     * Codec goes through DynamicOps and reports failure in a DataResult.
     */
    Object encode(A value);
    A decode(Object tag);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object tag) { return decoder.apply(tag); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), tag -> ((List<?>) tag).stream().map(this::decode).toList());
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, defaultValue); }
}

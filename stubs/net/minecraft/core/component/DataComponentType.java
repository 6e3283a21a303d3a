// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public record DataComponentType<T>(Codec<T> codec) {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static class Builder<T> {
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Stream codec ignored here; Minecraft keeps it for network sync.
         */
        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(codec); }
    }
}

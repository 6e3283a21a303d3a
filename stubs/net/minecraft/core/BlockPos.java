// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public record BlockPos(int x, int y, int z) {
    /**
     * Three VarInts here; Minecraft packs the position into one long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, BlockPos::getX, ByteBufCodecs.VAR_INT, BlockPos::getY,
            ByteBufCodecs.VAR_INT, BlockPos::getZ, BlockPos::new);

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
    }
}

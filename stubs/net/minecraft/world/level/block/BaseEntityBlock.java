// Stand-in for Minecraft's BaseEntityBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseEntityBlock extends Block {
    protected BaseEntityBlock(Properties properties) { super(properties); }

    protected abstract MapCodec<? extends BaseEntityBlock> codec();

    public abstract BlockEntity newBlockEntity(BlockPos pos, BlockState state);

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}

// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    private final boolean replaceable;

    protected BlockBehaviour(Properties properties) { this.replaceable = properties.replaceable; }
    protected abstract MapCodec<? extends Block> codec();

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
            public void encode(B value, CompoundTag tag) {
            }

            public B decode(CompoundTag tag) { return factory.apply(Properties.of()); }
        };
    }

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.getBlock() instanceof BaseEntityBlock && !newState.is(state.getBlock())) {
            level.removeBlockEntity(pos);
        }
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.box(0, 0, 0, 16, 16, 16); }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Only the replaceable property counts, where Minecraft also refuses when the held item is
     * this block's own item.
     */
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return replaceable; }

    public static class Properties {
        private boolean replaceable;

        public static Properties of() { return new Properties(); }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * Map colour, strength, sound and occlusion are dropped here, so none of them has any
         * effect, unlike Minecraft.
         */
        public Properties mapColor(MapColor mapColor) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties sound(SoundType soundType) { return this; }
        public Properties noOcclusion() { return this; }
    }
}

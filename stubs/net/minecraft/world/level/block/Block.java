// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);

        createBlockStateDefinition(builder);
        stateDefinition = builder.create();

        registerDefaultState(stateDefinition.any());
    }

    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState; }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }

    /**
     * Adds the stack to the level's drop list even when empty or on the client, where Minecraft
     * spawns an item entity only on the server for a non-empty stack.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }
}

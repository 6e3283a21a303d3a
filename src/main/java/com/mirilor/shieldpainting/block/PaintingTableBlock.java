/*
 * Implements a two-block table that holds one shield. Placement checks the spot in the facing
 * direction and fills it, each half watches the other through updateShape, and only the MAIN half
 * carries a PaintingTableBlockEntity. Clicks on either half are redirected to the main position.
 * There, an empty table accepts a shield, a spray can makes the server send a screen-open packet
 * to the clicking player, and any other item takes the shield back. Removing the main half drops
 * the stored shield.
 */
package com.mirilor.shieldpainting.block;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.item.SprayCanItem;
import com.mirilor.shieldpainting.network.ModNetwork;
import com.mirilor.shieldpainting.network.OpenShieldPaintScreenPayload;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Painting Table occupies two horizontally adjacent blocks: the main part,
 * which holds the block entity, and a side part placed in the FACING direction.
 */
public class PaintingTableBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * MAIN is the half placed at the clicked position; SIDE is the one generated beside it in the
     * FACING direction.
     */
    public static final EnumProperty<TablePart> PART = EnumProperty.create("part", TablePart.class);

    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 10, 16);

    public PaintingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, TablePart.MAIN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    /**
     * From MAIN the partner lies toward FACING, and from SIDE it lies the opposite way. For
     * example, facing EAST with MAIN at x=0 puts SIDE at x=1, and that half's partner direction,
     * WEST, leads back to x=0.
     */
    public static Direction partnerDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(PART) == TablePart.MAIN ? facing : facing.getOpposite();
    }

    /**
     * Resolves either half to the block that owns the block entity, so interaction code works the
     * same whichever half was clicked.
     */
    public static BlockPos mainPos(BlockState state, BlockPos pos) {
        return state.getValue(PART) == TablePart.MAIN ? pos : pos.relative(partnerDirection(state));
    }

    @Override
    @NotNull
    protected MapCodec<PaintingTableBlock> codec() {
        return simpleCodec(PaintingTableBlock::new);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The side part needs a replaceable spot inside the world border.
        Direction facing = context.getHorizontalDirection();
        // The side part goes one block along the player's horizontal look direction, which also
        // becomes FACING.
        BlockPos partnerPos = context.getClickedPos().relative(facing);
        Level level = context.getLevel();
        boolean partnerSpaceValid = level.getBlockState(partnerPos).canBeReplaced(context)
                && level.getWorldBorder().isWithinBounds(partnerPos);
        // Returning null makes placement fail when the side spot is occupied or outside the
        // border.
        return partnerSpaceValid
                ? defaultBlockState().setValue(FACING, facing).setValue(PART, TablePart.MAIN)
                : null;
    }

    @Override
    public void setPlacedBy(Level level, @NotNull BlockPos pos, @NotNull BlockState state,
                        @Nullable LivingEntity entity, @NotNull ItemStack stack) {
        super.setPlacedBy(level, pos, state, entity, stack);
        if (!level.isClientSide) {
            BlockPos partnerPos = pos.relative(state.getValue(FACING));
            // UPDATE_ALL both notifies neighbours and sends the change to clients.
            level.setBlock(partnerPos, state.setValue(PART, TablePart.SIDE), Block.UPDATE_ALL);
            // Once the side half exists, the neighbours of the main position are notified and
            // their shapes refreshed so they react to the finished two-block table.
            level.blockUpdated(pos, Blocks.AIR);
            state.updateNeighbourShapes(level, pos, Block.UPDATE_ALL);
        }
    }

    @Override
    @NotNull
    public BlockState updateShape(BlockState state, @NotNull Direction direction, @NotNull BlockState neighbourState,
                              @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighbourPos) {
        // Only a change on the partner's side is checked here; other directions keep the default
        // handling.
        if (direction == partnerDirection(state)) {
            // A valid partner must be this same block with the opposite PART, so breaking either
            // half turns the other into air in the resulting shape update.
            boolean validPartner = neighbourState.is(this)
                    && neighbourState.getValue(PART) != state.getValue(PART);
            return validPartner ? state : Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    @NotNull
    public VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level,
                              @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    @NotNull
    public RenderShape getRenderShape(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // The SIDE half has no block entity, so code that needs the stored shield goes through
        // mainPos.
        return state.getValue(PART) == TablePart.MAIN
                ? new PaintingTableBlockEntity(pos, state)
                : null;
    }

    @Override
    @NotNull
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only FACING turns; PART is unchanged, so the side half still sits in the new facing
        // direction from the main half.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    @NotNull
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is applied as the rotation the mirror implies for the current facing.
        return mirror == Mirror.NONE ? state : state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    @NotNull
    protected ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level,
                                              @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // The block entity always lives on the main half, so a click on the side half is looked up
        // there; if none is found, the default interaction runs.
        BlockPos mainPos = mainPos(state, pos);
        if (!(level.getBlockEntity(mainPos) instanceof PaintingTableBlockEntity table)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        ItemStack handStack = player.getItemInHand(hand);
        // An empty table takes only shields; any other item falls through to default handling.
        if (table.isEmpty()) {
            if (!ShieldPaintData.isShield(handStack)) {
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            if (!level.isClientSide) {
                // A one-item copy is stored, and the held stack is shrunk unless the player has
                // instant build, so those players keep theirs.
                ItemStack shield = handStack.copy();
                shield.setCount(1);
                table.setShield(shield);
                if (!player.getAbilities().instabuild) {
                    handStack.shrink(1);
                }
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
                level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            }
            // sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the
            // server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // A loaded table plus a spray can opens the paint screen; the packet carries the main
        // position and the pixel data read from the stored shield.
        if (handStack.getItem() instanceof SprayCanItem) {
            if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendToPlayer(serverPlayer, OpenShieldPaintScreenPayload.of(
                        mainPos, ShieldPaintData.getPixelsOrBlank(table.getShield())));
                level.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 0.7f, 1.2f);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // Any other item, an empty hand included, takes the shield back out; it goes into the
        // inventory if there is room and is otherwise dropped at the player.
        if (!level.isClientSide) {
            ItemStack shield = table.removeShield();
            if (!player.getInventory().add(shield)) {
                player.drop(shield, false);
            }
            level.playSound(null, pos, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
            level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void onRemove(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState newState, boolean movedByPiston) {
        // This runs only when the block is replaced by a different block, not when only its state,
        // such as FACING, changes.
        if (!state.is(newState.getBlock())) {
            // Only the MAIN half has a block entity, so the shield drops once, at the main
            // position.
            if (!level.isClientSide && level.getBlockEntity(pos) instanceof PaintingTableBlockEntity table
                    && !table.isEmpty()) {
                Block.popResource(level, pos, table.getShield());
            }
            // The super call removes the block entity, so the shield must be read before it.
            super.onRemove(state, level, pos, newState, movedByPiston);
        }
    }
}

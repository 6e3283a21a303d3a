package com.mirilor.shieldpainting.block;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.item.SprayCanItem;
import com.mirilor.shieldpainting.network.ModNetwork;
import com.mirilor.shieldpainting.network.OpenShieldPaintScreenPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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

    /**
     * The main part faces FACING toward its side part; the side part stores the same FACING.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<TablePart> PART = EnumProperty.m_61587_("part", TablePart.class);

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 10, 16);

    public PaintingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PART, TablePart.MAIN));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, PART);
    }

    /**
     * From the main part the partner lies in FACING; from the side part it lies in the opposite
     * direction.
     */
    public static Direction partnerDirection(BlockState state) {
        Direction facing = state.m_61143_(FACING);
        return state.m_61143_(PART) == TablePart.MAIN ? facing : facing.m_122424_();
    }

    /**
     * Maps either half to the main block's position, where the block entity lives.
     */
    public static BlockPos mainPos(BlockState state, BlockPos pos) {
        return state.m_61143_(PART) == TablePart.MAIN ? pos : pos.m_121945_(partnerDirection(state));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The side part needs a replaceable spot inside the world border.
        Direction facing = context.m_8125_();
        // The side part goes one block in the player's horizontal facing; returning null cancels
        // placement when that spot is blocked or outside the world border.
        BlockPos partnerPos = context.m_8083_().m_121945_(facing);
        Level level = context.m_43725_();
        boolean partnerSpaceValid = level.m_8055_(partnerPos).m_60629_(context)
                && level.m_6857_().m_61937_(partnerPos);
        return partnerSpaceValid
                ? m_49966_().m_61124_(FACING, facing).m_61124_(PART, TablePart.MAIN)
                : null;
    }

    @Override
    public void m_6402_(Level level, @NotNull BlockPos pos, @NotNull BlockState state,
                        @Nullable LivingEntity entity, @NotNull ItemStack stack) {
        super.m_6402_(level, pos, state, entity, stack);
        // The side part is only placed server side; the client receives it through the block
        // update.
        if (!level.f_46443_) {
            BlockPos partnerPos = pos.m_121945_(state.m_61143_(FACING));
            // Flag 3 both notifies neighbours and sends the change to clients.
            level.m_7731_(partnerPos, state.m_61124_(PART, TablePart.SIDE), 3);
            level.m_6289_(pos, Blocks.f_50016_);
            state.m_60701_(level, pos, 3);
        }
    }

    @Override
    @NotNull
    public BlockState m_7417_(BlockState state, @NotNull Direction direction, @NotNull BlockState neighbourState,
                              @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighbourPos) {
        // If the partner block is no longer this block, or is the same part, this half turns to
        // air, so breaking either half removes both.
        if (direction == partnerDirection(state)) {
            boolean validPartner = neighbourState.m_60713_(this)
                    && neighbourState.m_61143_(PART) != state.m_61143_(PART);
            return validPartner ? state : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    @NotNull
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
                              @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    @NotNull
    public RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Only the main part carries a block entity; the side part returns null and relies on
        // mainPos to reach it.
        return state.m_61143_(PART) == TablePart.MAIN
                ? new PaintingTableBlockEntity(pos, state)
                : null;
    }

    @Override
    @NotNull
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return mirror == Mirror.NONE ? state : state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                     @NotNull Player player, @NotNull InteractionHand hand,
                                     @NotNull BlockHitResult hit) {
        // Clicks on either half act on the main block's entity.
        BlockPos mainPos = mainPos(state, pos);
        if (!(level.m_7702_(mainPos) instanceof PaintingTableBlockEntity table)) {
            return InteractionResult.PASS;
        }

        ItemStack handStack = player.m_21120_(hand);
        // An empty table only reacts to shields; other items pass through to normal use.
        if (table.isEmpty()) {
            if (!ShieldPaintData.isShield(handStack)) {
                return InteractionResult.PASS;
            }
            if (!level.f_46443_) {
                // Exactly one shield is copied into the table, and creative players keep theirs.
                ItemStack shield = handStack.m_41777_();
                shield.m_41764_(1);
                table.setShield(shield);
                if (!player.m_150110_().f_35937_) {
                    handStack.m_41774_(1);
                }
                level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 0.8f, 1.0f);
                level.m_142346_(player, GameEvent.f_157792_, pos);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // With a shield loaded, a spray can opens the paint screen on the client, sending the main
        // position and current pixels; non-server players get nothing.
        if (handStack.m_41720_() instanceof SprayCanItem) {
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendToPlayer(serverPlayer, new OpenShieldPaintScreenPacket(
                        mainPos, ShieldPaintData.getPixelsOrBlank(table.getShield())));
                level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 0.7f, 1.2f);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Any other item removes the shield, dropping it in the world if the inventory is full.
        if (!level.f_46443_) {
            ItemStack shield = table.removeShield();
            if (!player.m_150109_().m_36054_(shield)) {
                player.m_36176_(shield, false);
            }
            level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 0.8f, 1.0f);
            level.m_142346_(player, GameEvent.f_157792_, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState newState, boolean movedByPiston) {
        // Contents only drop when the block is really replaced by a different block, not on a
        // state change of this block.
        if (!state.m_60713_(newState.m_60734_())) {
            if (!level.f_46443_ && level.m_7702_(pos) instanceof PaintingTableBlockEntity table
                    && !table.isEmpty()) {
                Block.m_49840_(level, pos, table.getShield());
            }
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }
}

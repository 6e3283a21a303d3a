// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

/**
 * States compare by value here, where Minecraft keeps one shared instance per combination of
 * values.
 */
public record BlockState(Block getBlock, Map<EnumProperty<?>, Enum<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean hasProperty(EnumProperty<?> property) { return values.containsKey(property); }

    public <T extends Enum<T> & StringRepresentable> T getValue(EnumProperty<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + getBlock);
        }
        return (T) values.get(property);
    }

    public <T extends Enum<T> & StringRepresentable, V extends T> BlockState setValue(EnumProperty<T> property, V value) {
        getValue(property); // fails for a property the block doesn't have
        Map<EnumProperty<?>, Enum<?>> changed = new LinkedHashMap<>(values);

        // The value is not checked against the property's allowed values, where Minecraft throws
        // for one outside them.
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public boolean canBeReplaced(BlockPlaceContext context) { return getBlock.canBeReplaced(this, context); }
    public BlockState rotate(Rotation rotation) { return getBlock.rotate(this, rotation); }
    public BlockState mirror(Mirror mirror) { return getBlock.mirror(this, mirror); }

    public BlockState updateShape(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return getBlock.updateShape(this, direction, neighbor, level, pos, neighborPos);
    }

    public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockState neighbour = level.getBlockState(neighbourPos);
            BlockState updated = neighbour.updateShape(direction.getOpposite(), this, level, neighbourPos, pos);

            if (!updated.equals(neighbour)) {
                // The same flags pass on with no depth limit, where Minecraft clears flag 32,
                // stops after a fixed depth and destroys a neighbour that turns to air.
                level.setBlock(neighbourPos, updated, flags);
            }
        }
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { getBlock.onRemove(this, level, pos, newState, moved); }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock.useItemOn(stack, this, level, hit.blockPos(), player, hand, hit);
    }
}

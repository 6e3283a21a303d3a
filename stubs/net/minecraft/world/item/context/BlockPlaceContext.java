// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getPlayer(), context.getHand(), context.getHitResult());
        this.relativePos = context.getClickedPos().relative(context.getClickedFace());
        this.replaceClicked = context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced(this);
    }

    public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : relativePos; }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
}

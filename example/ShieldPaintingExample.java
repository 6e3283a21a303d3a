// The start example: boots the mod through the loader stand-in in stubs/ and plays one round of a player's clicks.

import com.mirilor.shieldpainting.*;
import com.mirilor.shieldpainting.block.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;

public class ShieldPaintingExample {
    /**
     * Main half of the table; with the player facing north, the side half lands at
     * TABLE.relative(Direction.NORTH), whose state the placement printout also reads.
     */
    static final BlockPos TABLE = new BlockPos(0, 64, 0);
    static final Level LEVEL = new Level(false);
    static final ServerPlayer PLAYER = new ServerPlayer(LEVEL, "Steve");

    public static void main(String[] args) throws Exception {
        ModLoader.boot(Dist.CLIENT);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new Level(true);
        minecraft.player = PLAYER;
        // Standing south of the table at yaw 180, the player faces north, which sets the table's
        // facing and puts the side half north of TABLE.
        PLAYER.setPos(0.5, 64, 2.5);
        PLAYER.setYRot(180);
        // No table exists yet, so use only puts the table item in the main hand for the useOn call
        // below.
        use(new ItemStack(ModItems.PAINTING_TABLE.get()));
        ModItems.PAINTING_TABLE.get().useOn(new UseOnContext(PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, TABLE)));
        System.out.println("Place the table: " + LEVEL.getBlockState(TABLE).values() + ", " + LEVEL.getBlockState(TABLE.relative(Direction.NORTH)).values());
        // A shield in hand on the empty table goes onto it.
        use(new ItemStack(Items.SHIELD));
        System.out.println("Put a shield on it: the table is " + (table().isEmpty() ? "empty" : "full"));
        // The spray can used on a table holding a shield opens the paint screen on the client.
        use(new ItemStack(ModItems.SPRAY_CAN.get()));
        System.out.println("Use the spray can: the open screen is " + minecraft.screen.getTitle().getString());
        // Pick red, the 15th swatch, drag along the canvas's top row and press Done.
        minecraft.screen.mouseClicked(180, 20 + 14 * 9 + 4, 0);
        // Each step moves 7 pixels, one cell, and y 23 falls in row 0 since (23 - 20) / 7 floors
        // to 0, so the loop paints every cell of the top row red.
        for (int x = 0; x < ShieldPaintData.WIDTH; x++) {
            minecraft.screen.mouseDragged(79 + x * 7, 23, 0, 7, 0);
        }
        // Done's row starts at y 20 + 22 * 7 + 6 = 180, so y 181 hits it; it sends the pixels and
        // closes the screen.
        minecraft.screen.mouseClicked(57, 181, 0); // Done
        ItemStack shield = table().getShield();
        System.out.println("Paint and press Done: the screen is " + (minecraft.screen == null ? "closed" : "open") + "; the paint is by " + ShieldPaintData.getAuthor(shield)
                + ", version " + ShieldPaintData.getVersion(shield) + "; the tooltip reads "
                + shield.getTooltipLines(Item.TooltipContext.EMPTY, PLAYER, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        // An empty hand takes the shield back off the table.
        use(ItemStack.EMPTY);
        System.out.println("Take it back: the table is " + (table().isEmpty() ? "empty" : "full") + ", the hand holds a shield: " + PLAYER.getMainHandItem().is(Items.SHIELD));
    }

    /** Uses the stack on the table, as the game does on a right click. */
    static void use(ItemStack stack) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Before placement there is no block entity, so the check skips the click.
        if (table() != null) {
            LEVEL.getBlockState(TABLE).useItemOn(stack, LEVEL, PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, TABLE));
        }
    }

    static PaintingTableBlockEntity table() {
        // The cast gives null when no block entity stands at TABLE.
        return (PaintingTableBlockEntity) LEVEL.getBlockEntity(TABLE);
    }
}

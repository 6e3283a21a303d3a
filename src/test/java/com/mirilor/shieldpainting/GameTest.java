/*
 * Shared base for the tests: the mod boots once per test class, and before each test newWorld
 * replaces both levels, clears the screen and builds a player named Steve. Helpers place the
 * table, use a stack on a block, fetch the table's block entity and build shields, spray cans and
 * painted shields, so the tests read as a player's clicks.
 */
package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.block.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import org.junit.jupiter.api.*;

/** Boots the mod as the game does; each test gets new levels and a player facing north. */
abstract class GameTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * The side half, north of POS because newWorld turns the player north.
     */
    static final BlockPos SIDE = POS.relative(Direction.NORTH);
    final Minecraft minecraft = Minecraft.getInstance();
    Level level;
    ServerPlayer player;

    @BeforeAll
    static void boot() throws Exception {
        ModLoader.boot(Dist.CLIENT);
    }

    @BeforeEach
    void newWorld() {
        level = new Level(false);
        minecraft.level = new Level(true);
        minecraft.screen = null;
        player = new ServerPlayer(level, "Steve");
        // South of POS at yaw 180, so tables placed from here face north.
        player.setPos(0.5, 64, 2.5);
        player.setYRot(180);
        minecraft.player = player;
    }

    InteractionResult placeTable() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PAINTING_TABLE.get()));
        return ModItems.PAINTING_TABLE.get().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(POS)));
    }

    ItemInteractionResult use(BlockPos pos, ItemStack stack) {
        // The stack goes into the main hand first, so the block sees the same stack the player
        // holds.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return level.getBlockState(pos).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Direction.UP, pos);
    }

    PaintingTableBlockEntity table() {
        return (PaintingTableBlockEntity) level.getBlockEntity(POS);
    }

    static ItemStack shield() {
        return new ItemStack(Items.SHIELD);
    }

    static ItemStack can() {
        return new ItemStack(ModItems.SPRAY_CAN.get());
    }

    static int[] redCorner() {
        // Only cell (0, 0) is painted, opaque red.
        int[] pixels = ShieldPaintData.blank();
        pixels[0] = 0xFFFF0000;
        return pixels;
    }

    static ItemStack painted(String author) {
        ItemStack shield = shield();
        // Written through ShieldPaintData, so the result is version 1 by the given author.
        ShieldPaintData.write(shield, redCorner(), author);
        return shield;
    }
}

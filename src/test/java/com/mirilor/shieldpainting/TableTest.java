/*
 * Tests the block and data layer by acting as the GameTest player on the server level and
 * asserting on block states, the table's shield, the level's recorded drops and sounds, and the
 * ShieldPaint that ShieldPaintData stores. The wire tests push values through each StreamCodec
 * with sent, so a codec's size limit shows up as a thrown exception.
 */
package com.mirilor.shieldpainting;

import static com.mirilor.shieldpainting.ShieldPaintData.*;
import static com.mirilor.shieldpainting.block.PaintingTableBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mirilor.shieldpainting.block.*;
import com.mirilor.shieldpainting.network.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.network.registration.*;
import org.junit.jupiter.api.*;

/** Booting, the tab, the table, saving and the wire. */
class TableTest extends GameTest {
    @Test
    void bootingRegistersWhatTheModDeclares() {
        assertSame(ModBlockEntities.PAINTING_TABLE.get(), BuiltInRegistries.get(Registries.BLOCK_ENTITY_TYPE).get(ShieldPainting.id("painting_table")));
        assertSame(ModDataComponents.SHIELD_PAINT.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(ShieldPainting.id("shield_paint")));
        assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(ShieldPainting.id("open_paint_screen")));
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(ShieldPainting.id("paint_update")));
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        assertSame(ModItems.SPRAY_CAN.get(), tab.getIconItem().getItem());
        // The tab lists the table before the can, with the can as its icon.
        assertEquals(List.of(ModItems.PAINTING_TABLE.get(), ModItems.SPRAY_CAN.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void placingPutsBothHalvesFacingThePlayerWhereTheSideHalfCanGo() {
        // A border of size 1 leaves no room for the side half, so placement fails; stone in that
        // spot fails it too.
        level.getWorldBorder().setSize(1);
        assertEquals(InteractionResult.FAIL, placeTable());
        level.getWorldBorder().setSize(100);
        level.setBlock(SIDE, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.FAIL, placeTable());
        level.setBlock(SIDE, Blocks.AIR.defaultBlockState(), 3);
        assertEquals(InteractionResult.CONSUME, placeTable());
        var main = level.getBlockState(POS);
        assertEquals(Direction.NORTH, main.getValue(FACING));
        assertEquals(TablePart.MAIN, main.getValue(PART));
        // Both halves share every property but PART.
        assertEquals(main.setValue(PART, TablePart.SIDE), level.getBlockState(SIDE));
        // Rotation and mirror turn FACING: north goes east under a clockwise quarter turn and
        // south under the left-right mirror.
        assertEquals(Direction.EAST, main.rotate(Rotation.CLOCKWISE_90).getValue(FACING));
        assertEquals(Direction.SOUTH, main.mirror(Mirror.LEFT_RIGHT).getValue(FACING));
    }

    @Test
    void breakingTheSideHalfRemovesTheTableAndDropsItsShield() {
        placeTable();
        use(POS, shield());
        // Removing the side half alone takes the main half with it.
        level.setBlock(SIDE, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(level.getBlockState(POS).is(Blocks.AIR));
        assertTrue(level.drops.get(0).is(Items.SHIELD));
    }

    @Test
    void onlyAShieldGoesOnAnEmptyTableAndCreativePlayersKeepTheirs() {
        placeTable();
        // A non-shield on an empty table passes to the block's default interaction.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, use(POS, can()));
        ItemStack shields = new ItemStack(Items.SHIELD, 2);
        // The side half accepts a shield too, and only one of a stack of two is taken.
        assertEquals(ItemInteractionResult.CONSUME, use(SIDE, shields));
        assertEquals(1, table().getShield().getCount());
        assertEquals(1, shields.getCount());
        assertEquals(List.of(SoundEvents.ITEM_FRAME_ADD_ITEM), level.sounds);
        table().removeShield();
        // In creative the shield goes on the table while the hand keeps its count.
        player.getAbilities().instabuild = true;
        use(POS, shields);
        assertEquals(1, shields.getCount());
        assertFalse(table().isEmpty());
    }

    @Test
    void anythingElseTakesTheShieldBackOrDropsItWhenTheInventoryIsFull() {
        placeTable();
        use(POS, shield());
        use(POS, ItemStack.EMPTY);
        assertTrue(player.getMainHandItem().is(Items.SHIELD));
        // The shield in hand goes back on the table.
        use(POS, player.getMainHandItem());
        Collections.fill(player.getInventory().items, shield());
        // With every slot full, a shield in hand takes the shield back and, finding no room, drops
        // it.
        use(POS, player.getMainHandItem());
        assertTrue(table().isEmpty());
        assertTrue(level.drops.get(0).is(Items.SHIELD));
    }

    @Test
    void theShieldAndItsPaintAreSavedLoadedAndSyncedToTheClient() {
        placeTable();
        use(POS, painted("Alex"));
        var loaded = new PaintingTableBlockEntity(POS, level.getBlockState(POS));
        // A fresh block entity loaded from the saved tag must hold the same paint; the client
        // level's block entity shows the sync.
        loaded.loadWithComponents(table().saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        var client = (PaintingTableBlockEntity) minecraft.level.getBlockEntity(POS);
        assertEquals(ShieldPaint.of(redCorner(), "Alex", 1), get(loaded.getShield()));
        assertEquals(ShieldPaint.of(redCorner(), "Alex", 1), get(client.getShield()));
        // Taking the shield back also empties the client's copy.
        use(POS, ItemStack.EMPTY);
        assertTrue(client.isEmpty());
    }

    @Test
    void olderCustomDataPaintIsReadAndMovedToTheComponentOnTheNextWrite() {
        CompoundTag legacy = new CompoundTag();
        legacy.put("Pixels", redCorner());
        // The older format kept Pixels and Version in a ShieldPaint compound inside custom data.
        legacy.put("Version", 3);
        CompoundTag data = new CompoundTag();
        data.put("ShieldPaint", legacy);
        ItemStack shield = shield();
        shield.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        assertArrayEquals(redCorner(), getPixelsOrBlank(shield));
        write(shield, redCorner(), "Steve");
        assertNull(shield.get(DataComponents.CUSTOM_DATA));
        // The next write continues from the old version 3 to 4 and removes the custom data.
        assertEquals(ShieldPaint.of(redCorner(), "Steve", 4), get(shield));
    }

    @Test
    void malformedPixelsAreIgnoredAndABlankCanvasRemovesThePaint() {
        ItemStack shield = painted("Alex");
        // A three-pixel array is ignored, so Alex's paint stays.
        write(shield, new int[3], "Steve");
        assertTrue(hasPaint(shield));
        write(shield, blank(), "Steve");
        assertFalse(hasPaint(shield));
        write(shield, redCorner(), "Steve");
        // After the blank canvas cleared the paint, the count starts over at 1.
        assertEquals(1, getVersion(shield));
    }

    static <T> T sent(StreamCodec<ByteBuf, T> codec, T value) {
        // Encodes into a fresh Netty buffer and decodes back from it, as a packet would travel.
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, value);
        return codec.decode(buffer);
    }

    @Test
    void theWireCarriesAtMost264Pixels() {
        List<Integer> over = Collections.nCopies(265, 1);
        // 264 pixels, the canvas size, round-trip; 265 throws in the paint codec and in both
        // payload codecs.
        ShieldPaint paint = new ShieldPaint(over.subList(1, 265), "Alex", 2);
        assertEquals(paint, sent(ShieldPaint.STREAM_CODEC, paint));
        assertThrows(IllegalStateException.class, () -> sent(ShieldPaint.STREAM_CODEC, new ShieldPaint(over, "Alex", 2)));
        assertThrows(IllegalStateException.class, () -> sent(OpenShieldPaintScreenPayload.STREAM_CODEC, new OpenShieldPaintScreenPayload(POS, over)));
        assertThrows(IllegalStateException.class, () -> sent(ShieldPaintUpdatePayload.STREAM_CODEC, new ShieldPaintUpdatePayload(POS, over)));
    }
}

/*
 * Drives the client side through the calls the game makes: the paint screen is clicked at fixed
 * coordinates and what Done sends is checked on the table's shield, ShieldPaintUpdatePayload.apply
 * is called directly to test each rejection, tooltips are compared as plain strings, and rendering
 * is checked through the draws the buffer and item renderer record. Every test starts from the
 * fresh world GameTest builds, and openScreen relies on that setup.
 */
package com.mirilor.shieldpainting;

import static com.mirilor.shieldpainting.ShieldPaintData.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mirilor.shieldpainting.client.*;
import com.mirilor.shieldpainting.client.gui.*;
import com.mirilor.shieldpainting.network.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import org.joml.*;
import org.junit.jupiter.api.*;

/** The paint screen, the tooltip and the rendering. */
class ClientTest extends GameTest {
    /**
     * Uses the can on the side half, so the can is also shown to work there.
     */
    void openScreen() {
        placeTable();
        use(POS, shield());
        use(SIDE, can());
    }

    @Test
    void theSprayCanOpensTheScreenOnTheTablesPositionAndPixels() {
        openScreen();
        // Reopening after the shield is swapped must show the new painting, so Done with no edits
        // writes redCorner back.
        table().setShield(painted("Alex"));
        use(SIDE, can());
        assertInstanceOf(ShieldPaintScreen.class, minecraft.screen);
        minecraft.screen.mouseClicked(57, 181, 0); // Done sends back the position and pixels the screen opened on
        // The shield already had version 1, so the write makes it 2 and the author the sending
        // player.
        assertEquals(ShieldPaint.of(redCorner(), "Steve", 2), get(table().getShield()));
        // Without a client player, using the can opens no screen.
        minecraft.player = null;
        use(SIDE, can());
        assertNull(minecraft.screen);
    }

    @Test
    void cellsPaintedWithTheMouseReachTheServerWhenDoneIsPressed() {
        openScreen();
        // y 150 gives swatch (150 - 20) / 9 = 14, the 0xFFC03030 that the expected pixels use.
        minecraft.screen.mouseClicked(180, 20 + 14 * 9 + 4, 0); // the red swatch
        minecraft.screen.mouseClicked(79, 23, 0); // cell (0, 0)
        minecraft.screen.mouseDragged(86, 23, 0, 7, 0); // cell (1, 0)
        minecraft.screen.mouseClicked(57, 181, 0); // Done
        assertNull(minecraft.screen);
        int[] pixels = blank();
        pixels[0] = pixels[1] = 0xFFC03030;
        assertEquals(ShieldPaint.of(pixels, "Steve", 1), get(table().getShield()));
    }

    @Test
    void closingWithoutDoneSendsNothing() {
        openScreen();
        minecraft.screen.mouseClicked(79, 23, 0);
        minecraft.screen.mouseClicked(165, 181, 0); // Cancel
        use(SIDE, can());
        minecraft.screen.mouseClicked(79, 23, 0);
        // 256 is GLFW's Escape key, the other way to close.
        minecraft.screen.keyPressed(256, 0, 0);
        assertNull(minecraft.screen);
        assertFalse(hasPaint(table().getShield()));
    }

    @Test
    void theServerRejectsBadPaintAndLeavesTheShieldAsItWas() {
        placeTable();
        use(POS, shield());
        player.setItemInHand(InteractionHand.OFF_HAND, can());
        // Each call fails on one condition in turn: 263 pixels instead of 264, standing at z 9
        // rather than 8.5, an empty table, then no can in either hand.
        assertFalse(ShieldPaintUpdatePayload.apply(player, POS, new int[263]));
        player.setPos(0.5, 64.5, 9);
        assertFalse(ShieldPaintUpdatePayload.apply(player, POS, redCorner()));
        player.setPos(0.5, 64.5, 8.5);
        ItemStack shield = table().removeShield();
        assertFalse(ShieldPaintUpdatePayload.apply(player, POS, redCorner()));
        table().setShield(shield);
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        assertFalse(ShieldPaintUpdatePayload.apply(player, POS, redCorner()));
        // None of the rejected calls changed the shield.
        assertFalse(hasPaint(shield));
        player.setItemInHand(InteractionHand.OFF_HAND, can());
        // A can in the off hand is enough.
        assertTrue(ShieldPaintUpdatePayload.apply(player, POS, redCorner()));
    }

    List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void aPaintedShieldsTooltipNamesItsPainter() {
        assertEquals(List.of("item.minecraft.shield", "Painted", "by Alex"), tooltip(painted("Alex")));
        // An empty author drops the by line, an unpainted shield gets no extra lines, and paint
        // data on a can is not shown.
        assertEquals(List.of("item.minecraft.shield", "Painted"), tooltip(painted("")));
        assertEquals(List.of("item.minecraft.shield"), tooltip(shield()));
        ItemStack can = can();
        write(can, redCorner(), "Alex");
        assertEquals(List.of("Spray Can"), tooltip(can));
    }

    @Test
    void aPaintedShieldIsDrawnPlainThenWithItsPaintingOnThePlate() {
        var buffer = new MultiBufferSource();
        minecraft.getItemRenderer().renderStatic(painted("Alex"), ItemDisplayContext.GUI, 0, 0, new PoseStack(), buffer, null, 0);
        // The painted plate is drawn a second time over the plain plate and handle.
        assertEquals(List.of("plate", "handle", "plate"), buffer.drawn.stream().map(MultiBufferSource.Drawn::part).toList());
        ResourceLocation texture = buffer.drawn.get(2).renderType().texture();
        // The red 0xFFFF0000 of redCorner comes back in ABGR order as 0xFF0000FF.
        assertEquals(0xFF0000FF, minecraft.getTextureManager().getTexture(texture).getPixels().getPixelRGBA(1, 1));
        Map<Item, IClientItemExtensions> held = new HashMap<>(Map.of(Items.SHIELD, IClientItemExtensions.DEFAULT));
        ClientSetup.onRegisterClientExtensions(new RegisterClientExtensionsEvent(held));
        // An extension already registered for the shield is left in place.
        assertSame(IClientItemExtensions.DEFAULT, held.get(Items.SHIELD));
    }

    @Test
    void texturesAreCachedPerPaintingAndReleased() {
        minecraft.reloadResourcePacks();
        ItemStack first = painted("Alex");
        ResourceLocation firstTexture = PaintedShieldTextures.get(first);
        // The texture is keyed by the painting, not the stack, so a copy maps to the same
        // location.
        assertEquals(firstTexture, PaintedShieldTextures.get(first.copy()));
        ResourceLocation texture = null;
        for (int i = 0; i < 128; i++) {
            texture = PaintedShieldTextures.get(painted("Painter " + i));
        }
        // 128 newer paintings push the first texture out and release it; a reload releases the
        // rest.
        assertNull(minecraft.getTextureManager().getTexture(firstTexture));
        minecraft.reloadResourcePacks();
        assertNull(minecraft.getTextureManager().getTexture(texture));
    }

    @Test
    void theTableDrawsItsShieldAtTheEdgeItFaces() {
        player.setYRot(270); // facing east
        placeTable();
        var renderer = minecraft.getBlockEntityRenderDispatcher().getRenderer(table());
        var rendered = minecraft.getItemRenderer().rendered;
        rendered.clear();
        renderer.render(table(), 0, new PoseStack(), new MultiBufferSource(), 0, 0);
        // An empty table draws nothing.
        assertTrue(rendered.isEmpty());
        use(POS, shield());
        renderer.render(table(), 0, new PoseStack(), new MultiBufferSource(), 0, 0);
        Vector3f origin = rendered.get(0).pose().transformPosition(new Vector3f(-0.5f, -0.5f, -0.5f));
        // Facing east, the model's corner (-0.5, -0.5, -0.5) lands at x 1, the table's east edge,
        // 0.5725 up and centred in z.
        assertEquals(0, origin.distance(1, 0.5725f, 0.5f), 1e-5);
    }

    @Test
    void theSprayCanIsFlatInTheGuiAndTheCanElsewhere() {
        var inventory = new ModelResourceLocation(ShieldPainting.id("spray_can"), "inventory");
        BakedModel model = minecraft.bakedModels.get(inventory);
        BakedModel flat = model.applyTransform(ItemDisplayContext.GUI, new PoseStack(), false);
        // The GUI context swaps in the flat model; ground keeps the can model.
        assertEquals(new SimpleBakedModel(ShieldPainting.id("item/spray_can_flat")), flat);
        assertEquals(new SimpleBakedModel(ShieldPainting.id("item/spray_can")), model.applyTransform(ItemDisplayContext.GROUND, new PoseStack(), false));
        Map<ModelResourceLocation, BakedModel> flatMissing = new HashMap<>(Map.of(inventory, flat));
        // With only the inventory entry in the map, the handler leaves that entry unchanged.
        ClientSetup.onModifyBakingResult(new ModelEvent.ModifyBakingResult(flatMissing));
        assertSame(flat, flatMissing.get(inventory));
    }
}

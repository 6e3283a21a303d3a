/*
 * Registers two items, the painting table's block item and the spray can, and limits each to a
 * stack size of one.
 */
package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.item.SprayCanItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ShieldPainting.MODID);

    /**
     * The supplier resolves ModBlocks.PAINTING_TABLE, which relies on blocks being registered
     * before items.
     */
    public static final DeferredItem<BlockItem> PAINTING_TABLE = ITEMS.register("painting_table",
            () -> new BlockItem(ModBlocks.PAINTING_TABLE.get(), new Item.Properties().stacksTo(1)));

    public static final DeferredItem<SprayCanItem> SPRAY_CAN = ITEMS.register("spray_can",
            () -> new SprayCanItem(new Item.Properties().stacksTo(1)));
}

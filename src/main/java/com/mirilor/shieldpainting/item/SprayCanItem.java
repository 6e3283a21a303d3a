package com.mirilor.shieldpainting.item;

import net.minecraft.world.item.Item;

/**
 * The Spray Can: the Painting Table and the server recognise it; it has no behaviour of its own.
 */
public class SprayCanItem extends Item {
    public SprayCanItem(Item.Properties properties) {
        super(properties);
    }
}

/*
 * Values of the table's two-block part property, MAIN and SIDE, each written in block states under
 * its lowercase name.
 */
package com.mirilor.shieldpainting.block;

import net.minecraft.util.StringRepresentable;

/**
 * The two halves of the Painting Table.
 */
public enum TablePart implements StringRepresentable {
    MAIN("main"),
    SIDE("side");

    private final String name;

    TablePart(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}

/*
 * Registers the painting table block through a NeoForge DeferredRegister under the shieldpainting
 * namespace and exposes it as a holder that resolves once registration has run.
 */
package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.block.PaintingTableBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block registrations.
 */
public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "shieldpainting");

    /**
     * The block gets wood map colour and sounds and strength 2.0; noOcclusion keeps neighbouring
     * faces rendered because the table is not a full cube.
     */
    public static final DeferredHolder<Block, PaintingTableBlock> PAINTING_TABLE = BLOCKS.register(
            "painting_table",
            () -> new PaintingTableBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOD)
                    .strength(2.0f)
                    .sound(SoundType.WOOD)
                    .noOcclusion()));

    private ModBlocks() {
    }
}

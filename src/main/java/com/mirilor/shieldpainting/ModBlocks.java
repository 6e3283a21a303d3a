package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.block.PaintingTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations.
 */
public final class ModBlocks {

    /**
     * Blocks use the same "shieldpainting" namespace as items and block entities so the shared
     * "painting_table" id lines up across registries.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "shieldpainting");

    /**
     * The block item and block entity type both call get() on this object, so it must be
     * registered before they are built.
     */
    public static final RegistryObject<PaintingTableBlock> PAINTING_TABLE = BLOCKS.register(
            "painting_table",
            () -> new PaintingTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));

    private ModBlocks() {
    }
}

/*
 * Registers the painting table's block entity type under the mod namespace. The holder only
 * resolves after BLOCK_ENTITIES has been attached to the mod event bus and registration has run.
 */
package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.block.PaintingTableBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private ModBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ShieldPainting.MODID);

    /**
     * The supplier runs during registration, so ModBlocks.PAINTING_TABLE must already be
     * registered when it is called; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PaintingTableBlockEntity>> PAINTING_TABLE =
            BLOCK_ENTITIES.register("painting_table",
                    () -> BlockEntityType.Builder.of(PaintingTableBlockEntity::new, ModBlocks.PAINTING_TABLE.get()).build(null));
}

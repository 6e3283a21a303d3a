// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();

    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        providers.put(type, provider);
    }

    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityRendererProvider<E> provider = (BlockEntityRendererProvider<E>) providers.get(blockEntity.getType());
        // Builds a new renderer per call; Minecraft reuses renderers built on resource reload.
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().getItemRenderer()));
    }
}

// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }

    /**
     * Only components set on this stack are seen, where Minecraft falls back to the item's default
     * components.
     */
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }

    /**
     * Copying an empty stack gives a new stack here, where Minecraft returns EMPTY.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(getItem(), getCount());

        copy.components.putAll(components);
        return copy;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        count = 0;
        return copy;
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Only the translated item name goes in before the event, where Minecraft also adds custom
        // names and component lines.
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));

        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        CompoundTag saved = new CompoundTag();

        // An empty stack is written as it is, where Minecraft throws on encoding an empty stack.
        tag.put("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.put("count", count);
        components.forEach((type, value) -> {
            if (type.codec() != null) {
                saved.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), ((Codec<Object>) type.codec()).encode(value));
            }
        });

        tag.put("components", saved);
        return tag;
    }

    public CompoundTag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries); }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.isEmpty()) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        CompoundTag saved = tag.getCompound("components");

        for (String key : saved.getAllKeys()) {
            DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key));

            stack.set(type, type.codec().decode(saved.get(key)));
        }
        return stack;
    }
}

// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level, String name) { super(level, name); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { (hand == InteractionHand.MAIN_HAND ? inventory.items : inventory.offhand).set(0, stack); }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    /** Throws the stack into the level. */
    public void drop(ItemStack stack, boolean includeThrowerName) { level().drops.add(stack); }

    public static class Abilities {
        public boolean instabuild;
    }

    /** 36 slots, the first of them the main hand, and the offhand. */
    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
        public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));

        public ItemStack getSelected() { return items.get(0); }

        /** Moves the stack into the first empty slot; false, with the stack left as it is, when none is free. */
        public boolean add(ItemStack stack) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isEmpty()) {
                    items.set(i, stack.copyAndClear());
                    return true;
                }
            }
            return false;
        }
    }
}

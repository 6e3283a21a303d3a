// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public Set<String> getAllKeys() { return values.keySet(); }
    public int getInt(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }
    public String getString(String key) { return values.get(key) instanceof String string ? string : ""; }
    public int[] getIntArray(String key) { return values.get(key) instanceof int[] array ? array : new int[0]; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();

        // Only nested compounds and int arrays are copied; other values are shared, whereas
        // Minecraft copies every tag.
        values.forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.copy() : value instanceof int[] array ? array.clone() : value));
        return copy;
    }
}

// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.util.*;

/** A named block-state property over some of an enum's constants. */
public class EnumProperty<T extends Enum<T> & StringRepresentable> {
    private final String name;
    private final List<T> values;

    protected EnumProperty(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(name, List.of(type.getEnumConstants())); }

    public List<T> getPossibleValues() { return values; }

    public String toString() { return name; }
}

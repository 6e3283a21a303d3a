// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record StateDefinition<O, S>(O owner, List<EnumProperty<?>> properties) {
    public S any() {
        Map<EnumProperty<?>, Enum<?>> values = new LinkedHashMap<>();

        properties.forEach(property -> values.put(property, property.getPossibleValues().get(0)));
        return (S) new BlockState((Block) owner, values);
    }

    public record Builder<O, S>(O owner, List<EnumProperty<?>> properties) {
        public Builder(O owner) { this(owner, new ArrayList<>()); }

        /**
         * Unlike Minecraft's Builder.add, this does not check for duplicate or invalid property
         * names.
         */
        public Builder<O, S> add(EnumProperty<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}

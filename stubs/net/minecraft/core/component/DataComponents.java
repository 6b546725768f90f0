// Stand-in.
package net.minecraft.core.component;

public interface DataComponents {
    /**
     * Minecraft's is a DataComponentType, not a string.
     */
    String MAX_STACK_SIZE = "max_stack_size";
}

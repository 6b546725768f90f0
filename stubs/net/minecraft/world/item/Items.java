// Stand-in.
package net.minecraft.world.item;

public interface Items {
    Item ENDER_PEARL = new Item();
}

// Stand-in.
package net.minecraft.world.item;

import java.util.HashMap;

public class Item extends HashMap<String, Object> {
    public void set(String component, Object value) {
        put(component, value);
    }

    public boolean is(Item item) {
        return this == item;
    }
}

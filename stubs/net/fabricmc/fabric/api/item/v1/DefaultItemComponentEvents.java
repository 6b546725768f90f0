// Stand-in.
package net.fabricmc.fabric.api.item.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.item.Item;

public interface DefaultItemComponentEvents {
    Event<Consumer<Context>> MODIFY = new Event<>();

    interface Context {
        /**
         * Fabric's consumer gets a DataComponentMap.Builder, not the item.
         */
        void modify(Item item, Consumer<Item> builder);
    }
}

// Stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Player {
    private final UUID uuid = UUID.randomUUID();

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Ignores hand and always gives the ender pearl.
     */
    public Item getItemInHand(int hand) {
        return Items.ENDER_PEARL;
    }
}

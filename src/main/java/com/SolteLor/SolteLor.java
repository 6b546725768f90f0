/*
 * Sets up a Fabric mod that loads its config at startup and after each data pack reload, raises
 * the ender pearl stack limit to 64, and, while self damage is off, spares a player one hit after
 * they use an ender pearl. Three server callbacks share one map of player UUIDs to remaining
 * ticks: item use writes an entry, damage checks consume it, and the end-of-tick pass counts it
 * down and drops it at zero.
 */
package com.SolteLor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolteLor implements ModInitializer {

    public static final String MOD_ID = "soltelor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Player UUID -> ticks left during which the next damage taken is cancelled
    private static final Map<UUID, Integer> PEARL_DAMAGE_PROTECTION = new HashMap<>();

    @Override
    public void onInitialize() {
        ModConfig.load();

        // The flag can change without a restart, and the callback reloads whether or not the
        // reload succeeded.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            ModConfig.load();
            LOGGER.info("SolteLor config reloaded. Ender pearl self damage: {}", ModConfig.ENDER_PEARL_SELF_DAMAGE);
        });

        DefaultItemComponentEvents.MODIFY.register(context ->
            context.modify(Items.ENDER_PEARL, builder ->
                builder.set(DataComponents.MAX_STACK_SIZE, 64)
            )
        );

        UseItemCallback.EVENT.register((player, level, hand) -> {
            if (!level.isClientSide() && !ModConfig.ENDER_PEARL_SELF_DAMAGE && player instanceof ServerPlayer serverPlayer) {
                if (player.getItemInHand(hand).is(Items.ENDER_PEARL)) {
                    // A second pearl use overwrites the entry, resetting the window to the full
                    // 1200 ticks.
                    PEARL_DAMAGE_PROTECTION.put(serverPlayer.getUUID(), 1200);
                }
            }
            return InteractionResult.PASS;
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (!ModConfig.ENDER_PEARL_SELF_DAMAGE && entity instanceof ServerPlayer serverPlayer) {
                // Returning false cancels the hit, and the entry is removed first so only one hit,
                // from any source, is cancelled per pearl use.
                if (PEARL_DAMAGE_PROTECTION.containsKey(serverPlayer.getUUID())) {
                    PEARL_DAMAGE_PROTECTION.remove(serverPlayer.getUUID());
                    return false;
                }
            }
            return true;
        });

        // Entries count down even when self damage is on; 1200 reaches 0 on the 1200th pass and is
        // removed.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            var iterator = PEARL_DAMAGE_PROTECTION.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, Integer> entry = iterator.next();
                int ticksLeft = entry.getValue() - 1;
                if (ticksLeft <= 0) {
                    iterator.remove();
                } else {
                    entry.setValue(ticksLeft);
                }
            }
        });

        LOGGER.info("SolteLor loaded. Ender pearl self damage: {}", ModConfig.ENDER_PEARL_SELF_DAMAGE);
    }
}

/*
 * Calls the listeners the mod registers on the stub Fabric event lists directly, with no game
 * running. The static block initializes the mod once and applies every item-component modifier.
 * play fires listeners for each action and counts each damage event that all listeners allow. The
 * tests assert a pearl stack size of 64, that a server-side pearl use cancels just one later hurt,
 * that this lapses after 1200 ticks, and that a reload rereads the config.
 */
package com.SolteLor;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.Test;

// Plays the host: actions pearl, client, tick, reload; any other is a hurt.
public class SolteLorTest {

    /**
     * Shared by every play call and every test, so any per-player state the listeners keep carries
     * over between them.
     */
    static final ServerPlayer PLAYER = new ServerPlayer();

    static {
        new SolteLor().onInitialize();
        // Each context's modify runs the builder on the item itself, so changes land on the shared
        // Items instance.
        DefaultItemComponentEvents.MODIFY.forEach(listener -> listener.accept((item, builder) -> builder.accept(item)));
    }

    static int play(String... actions) {
        int hurts = 0;
        for (String action : actions) {
            switch (action) {
                case "pearl", "client" -> UseItemCallback.EVENT.forEach(listener ->
                    listener.interact(PLAYER, new Level(action.equals("client")), 0));
                case "tick" -> ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(null));
                case "reload" -> ServerLifecycleEvents.END_DATA_PACK_RELOAD.forEach(listener ->
                    listener.endDataPackReload(null, null, true));
                // allMatch is true on an empty list and stops at the first veto, so any later
                // listeners then go uncalled.
                default -> hurts += ServerLivingEntityEvents.ALLOW_DAMAGE.stream()
                    .allMatch(listener -> listener.allowDamage(PLAYER, null, 5)) ? 1 : 0;
            }
        }
        return hurts;
    }

    public static void main(String[] args) {
        System.out.println("Stack size " + Items.ENDER_PEARL.get(DataComponents.MAX_STACK_SIZE) + ", hurts taken " + play(args));
    }

    @Test
    public void enderPearlsStackTo64() {
        assertEquals(64, Items.ENDER_PEARL.get(DataComponents.MAX_STACK_SIZE));
    }

    @Test
    public void pearlOnServerCancelsNextHurtOnce() {
        // Trace: the first hurt is cancelled, the second counts, the client-side pearl cancels
        // nothing, and the third counts, giving 2.
        assertEquals(2, play("pearl", "hurt", "hurt", "client", "hurt"));
    }

    @Test
    public void protectionRunsOutAfter1200Ticks() {
        assertEquals(1, play(("pearl " + "tick ".repeat(1200) + "hurt").split(" ")));
    }

    @Test
    public void reloadRereadsConfig() throws Exception {
        Path config = Files.createDirectories(Path.of("config")).resolve("soltelor.properties");
        Files.writeString(config, "ender_pearl_self_damage=true");
        // With the flag true the pearl cancels nothing, so the hurt counts. Once the file is
        // deleted the flag reads false again.
        assertEquals(1, play("reload", "pearl", "hurt"));
        Files.delete(config);
        assertEquals(0, play("reload", "pearl", "hurt"));
    }
}

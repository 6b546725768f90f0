// Stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerLifecycleEvents {
    Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>();

    interface EndDataPackReload {
        /**
         * Fabric passes MinecraftServer and CloseableResourceManager.
         */
        void endDataPackReload(Object server, Object resourceManager, boolean success);
    }
}

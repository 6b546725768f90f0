// Stand-in.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerLivingEntityEvents {
    Event<AllowDamage> ALLOW_DAMAGE = new Event<>();

    interface AllowDamage {
        /**
         * Fabric types these as LivingEntity and DamageSource.
         */
        boolean allowDamage(Object entity, Object source, float amount);
    }
}

// Plain stand-in for Minecraft's class_1309 (LivingEntity), for running the mod outside the game.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Health with a max-health attribute, status effects and equipment; damage lowers health and kills. */
public abstract class class_1309 extends class_1297 {
    private final class_1324 maxHealth;
    private float health;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1299<?> type, class_1937 world, double maxHealth) {
        super(type, world);
        this.maxHealth = new class_1324(class_5134.field_23716, maxHealth);
        this.health = (float) maxHealth;
    }

    /** Only the max-health attribute exists here; null for any other. */
    public class_1324 method_5996(class_1320 attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() { return health; }
    public float method_6063() { return (float) maxHealth.method_6194(); }
    public void method_6033(float value) { health = Math.max(0, Math.min(value, method_6063())); }
    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }

    /** Lowers health by the amount; at 0 the entity dies. Effects and armour do not change the amount. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0) return false;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    /** Fires AFTER_DEATH, then removes the entity (a player stays). */
    public void method_6078(class_1282 source) {
        for (ServerLivingEntityEvents.AfterDeath l : ServerLivingEntityEvents.AFTER_DEATH.listeners()) {
            l.afterDeath(this, source);
        }
        if (!(this instanceof class_1657)) method_31472();
    }

    /** Adds the effect unless one of a higher amplifier, or the same amplifier and longer duration, is active. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier
                || old.amplifier == effect.amplifier && old.duration >= effect.duration)) {
            return false;
        }
        effects.put(effect.effect, effect);
        return true;
    }

    public Collection<class_1293> method_6026() { return effects.values(); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6118(class_1304.field_6173) : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) method_5673(class_1304.field_6173, stack);
        else offHand = stack;
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    /** No item is being used over time here, so the active hand is the main hand. */
    public class_1268 method_6058() { return class_1268.field_5808; }

    /** Effects count down and expire. */
    @Override
    protected void tick() {
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            class_1293 e = it.next();
            if (--e.duration <= 0) it.remove();
        }
    }
}

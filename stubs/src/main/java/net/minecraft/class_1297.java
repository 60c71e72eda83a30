// Plain stand-in for Minecraft's class_1297 (Entity), for running the mod outside the game.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Position, velocity, angles, tags, name, fire ticks and a removed flag; no physics. */
public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final class_1299<?> type;
    private final class_1937 world;
    protected UUID uuid;
    private double x, y, z;
    private double vx, vy, vz;
    private float yaw, pitch;
    private final Set<String> tags = new LinkedHashSet<>();
    private boolean removed;
    private class_2561 customName;
    private int fireTicks;
    protected boolean sneaking;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The UUID comes from name-based hashing of the sequential id, so each entity gets the
        // same UUID every run. Minecraft's Entity starts with a random UUID instead.
        this.uuid = UUID.nameUUIDFromBytes(("entity:" + id).getBytes(StandardCharsets.UTF_8));
    }

    public int getId() { return id; }
    public class_1299<?> method_5864() { return type; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_73183() { return world; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public int method_31478() { return (int) Math.floor(y); }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() { return yaw; }
    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public class_243 method_18798() { return new class_243(vx, vy, vz); }
    public void method_18800(double vx, double vy, double vz) { this.vx = vx; this.vy = vy; this.vz = vz; }
    public void method_5762(double dx, double dy, double dz) {
        method_18800(vx + dx, vy + dy, vz + dz);
        field_6037 = true;
    }

    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5738(String tag) { return tags.remove(tag); }

    public class_2561 getCustomName() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public boolean method_16914() { return customName != null; }

    /** The custom name, else the type's translated name. */
    public class_2561 method_5476() {
        if (customName != null) return customName;
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471("entity." + id.getNamespace() + "." + id.method_12832());
    }

    public int method_20802() { return fireTicks; }
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }

    public boolean method_5715() { return sneaking; }
    public boolean method_7325() { return false; }

    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }

    /** Plain entities take no damage; living ones override. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    /** Drops the stack as an item entity where this entity stands. */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    /** Called once per world tick. */
    protected void tick() {
    }
}

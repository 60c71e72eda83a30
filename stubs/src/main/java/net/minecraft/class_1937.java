// Plain stand-in for Minecraft's class_1937 (World), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import standin.Console;

/**
 * Blocks (unset: stone below y 64, air from 64 up), block entities, entities and scheduled block
 * ticks; y runs from -64 to 319 and every chunk is loaded. No entity physics.
 */
public abstract class class_1937 implements class_1922 {
    private static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(
            class_5321.ofRegistry(class_2960.method_60655("minecraft", "dimension")),
            class_2960.method_60655("minecraft", "overworld"));

    public final class_5819 field_9229 = new class_5819(0L);
    final Map<Long, class_2680> blocks = new HashMap<>();
    final Map<Long, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    long time;
    private final class_2680 stone = class_2246.field_10340.method_9564();
    private final class_2680 air = class_2246.field_10124.method_9564();
    private final class_5455 registries = new class_5455();
    private final class_8109 damageSources = new class_8109();

    record ScheduledTick(class_2338 pos, class_2248 block, long due) {
    }

    static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    static long key(class_2338 pos) {
        return key(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public abstract boolean method_8608();

    public abstract MinecraftServer method_8503();

    public int method_31607() { return -64; }
    public int method_31600() { return 319; }
    public boolean method_22340(class_2338 pos) { return true; }
    public long method_8510() { return time; }
    public class_5321<class_1937> method_27983() { return OVERWORLD; }
    public class_5455 method_30349() { return registries; }
    public class_8109 method_48963() { return damageSources; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264();
        if (y < -64 || y > 319) return air;
        class_2680 state = blocks.get(key(pos.method_10263(), y, pos.method_10260()));
        return state != null ? state : y < 64 ? stone : air;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(key(pos));
    }

    /**
     * Stores the state. A changed block gets the old block's method_66388 (its block entity still
     * present), loses the old block entity and, if the new block provides one, gets a new one; an
     * unchanged block's entity just takes the new state. Then the new block's method_9615 runs.
     */
    public boolean method_8652(class_2338 at, class_2680 state, int flags) {
        class_2338 pos = new class_2338(at.method_10263(), at.method_10264(), at.method_10260());
        if (pos.method_10264() < -64 || pos.method_10264() > 319) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        long k = key(pos);
        blocks.put(k, state);
        class_2248 oldBlock = old.method_26204();
        class_2248 newBlock = state.method_26204();
        if (oldBlock != newBlock) {
            oldBlock.method_66388(old, (class_3218) this, pos, false);
            blockEntities.remove(k);
            if (newBlock instanceof class_2343 provider) {
                class_2586 be = provider.method_10123(pos, state);
                if (be != null) {
                    be.setWorld(this);
                    be.setCachedState(state);
                    blockEntities.put(k, be);
                }
            }
        } else {
            class_2586 be = blockEntities.get(k);
            if (be != null) be.setCachedState(state);
        }
        newBlock.method_9615(state, this, pos, old, false);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Runs the block's method_9588 after delay ticks if it is still there; one pending tick per block and position. */
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        class_2338 p = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        for (ScheduledTick t : scheduledTicks) {
            if (t.block() == block && t.pos().equals(p)) return;
        }
        scheduledTicks.add(new ScheduledTick(p, block, time + delay));
    }

    // Nothing in the stand-in listens to neighbour, client or comparator updates.
    public void method_8408(class_2338 pos, class_2248 block) {
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8455(class_2338 pos, class_2248 block) {
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Console.print("[sound] " + sound.id() + " at " + pos);
    }

    /** Adds the entity; false if it is already here or removed. */
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** Live entities of the class whose position lies in the box and that pass the predicate. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!e.method_31481() && type.isInstance(e)
                    && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())) {
                T t = type.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }
}

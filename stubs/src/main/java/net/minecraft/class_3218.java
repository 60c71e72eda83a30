// Plain stand-in for Minecraft's class_3218 (ServerWorld), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/** The server's overworld: fires ENTITY_LOAD, keeps forced chunks and runs ticks. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Set<Long> forcedChunks = new LinkedHashSet<>();

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean method_8608() { return false; }

    @Override
    public MinecraftServer method_8503() { return server; }

    /** Adds the entity, then tells every ENTITY_LOAD listener. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) return false;
        for (ServerEntityEvents.Load l : ServerEntityEvents.ENTITY_LOAD.listeners()) {
            l.onLoad(entity, this);
        }
        return true;
    }

    /** Live entities, in spawn order. */
    public List<class_1297> getEntities() {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!e.method_31481()) out.add(e);
        }
        return out;
    }

    public class_1297 getEntityById(int id) {
        for (class_1297 e : entities) {
            if (e.getId() == id && !e.method_31481()) return e;
        }
        return null;
    }

    public Set<Long> method_17984() { return forcedChunks; }

    /** Forces or releases the chunk; true if that changed anything. */
    public boolean method_17988(int x, int z, boolean forced) {
        long chunk = new class_1923(x, z).toLong();
        // Only the set changes here; Minecraft also loads the chunk and keeps it loaded with a
        // ticket.
        return forced ? forcedChunks.add(chunk) : forcedChunks.remove(chunk);
    }

    /** One tick: time, due block ticks, block entity tickers, then entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.due() <= time && due.add(t));
        due.sort((a, b) -> Long.compare(a.due(), b.due()));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_26204() == t.block()) t.block().method_9588(state, this, t.pos(), field_9229);
        }
        // Block entity tickers run before entities here; Minecraft's server tick runs entities
        // first, then block entities.
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2338 pos = be.getPos();
            if (blockEntities.get(key(pos)) != be) continue;
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 p) {
                class_5558 ticker = p.method_31645(this, state, (class_2591) be.getType());
                if (ticker != null) ticker.method_31662(this, pos, state, be);
            }
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.tick();
        }
        entities.removeIf(class_1297::method_31481);
    }
}

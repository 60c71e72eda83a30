// The stand-in host's part: boots the mod as Fabric Loader would, runs one server, player and client, and reads console verbs.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public final class Host {
    private static boolean booted;
    private static final java.util.Map<class_1304, String> SLOTS = java.util.Map.of(class_1304.field_6173, "mainhand",
            class_1304.field_6166, "feet", class_1304.field_6172, "legs", class_1304.field_6174, "chest", class_1304.field_6169, "head");

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;
    public final CommandDispatcher<class_2168> dispatcher;
    private int mouseX;
    private int mouseY;

    /** Once per JVM: vanilla content, then every mod's main entrypoints, then every client entrypoint. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            for (Class<?> c : List.of(class_2246.class, class_1802.class, class_1299.class)) {
                Class.forName(c.getName(), true, c.getClassLoader());
            }
            ClassLoader loader = Host.class.getClassLoader();
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            for (Object o : entrypoints(mods, "main", loader)) ((ModInitializer) o).onInitialize();
            // Client entrypoints always run after the main ones in the same JVM here. Fabric
            // Loader runs them only on a physical client.
            for (Object o : entrypoints(mods, "client", loader)) ((ClientModInitializer) o).onInitializeClient();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("boot failed", e);
        }
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind, ClassLoader loader) throws ReflectiveOperationException {
        List<Object> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject eps = mod.getAsJsonObject("entrypoints");
            if (eps == null || !eps.has(kind)) continue;
            for (JsonElement e : eps.getAsJsonArray(kind)) {
                // Each entrypoint is built by Class.forName and its no-argument constructor.
                // Unlike Fabric Loader, a "Class::member" reference is not understood, and for the
                // object form only "value" is read, so its "adapter" is ignored.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                out.add(Class.forName(name, true, loader).getDeclaredConstructor().newInstance());
            }
        }
        return out;
    }

    /** Boots if needed, then a fresh server, overworld, player "Player" at 0 64 0, commands and client. */
    public static Host start() {
        boot();
        return new Host();
    }

    private Host() {
        server = new MinecraftServer();
        world = server.getOverworld();
        player = new class_3222(server, world, "Player");
        player.setPos(0, 64, 0);
        world.method_8649(player);
        server.method_3760().add(player);
        dispatcher = new CommandDispatcher<>();
        class_7157 access = new class_7157();
        for (CommandRegistrationCallback c : CommandRegistrationCallback.EVENT.listeners()) {
            c.register(dispatcher, access, class_2170.class_5364.INTEGRATED);
        }
        client = new class_310();
        client.field_1724 = new class_746(player);
        Console.drain();
    }

    /** Reads verbs from stdin, one a line; what the player sees goes to stdout. */
    public static void main(String[] args) throws java.io.IOException {
        Host host = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            host.run(line);
        }
    }

    /** Runs one console verb; returns the lines printed meanwhile (messages and sounds included). */
    public List<String> run(String line) {
        Console.drain();
        class_437 before = client.field_1755;
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), new class_2168(player));
            } else {
                verb(line.strip().split("\\s+"));
            }
        } catch (Exception e) {
            boolean usage = e instanceof IllegalArgumentException || e instanceof IllegalStateException
                    || e instanceof com.mojang.brigadier.exceptions.CommandSyntaxException;
            if (e instanceof ArrayIndexOutOfBoundsException && e.getStackTrace()[0].getClassName().equals(Host.class.getName())) {
                Console.print("[error] missing argument");
            } else {
                Console.print("[error] " + (e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName()));
                if (!usage) e.printStackTrace(); // a failure inside the mod or the stand-in: show where, on stderr
            }
        }
        class_437 after = client.field_1755;
        if (after != before) Console.print(after == null ? "[screen] closed" : "[screen] " + after.getClass().getSimpleName());
        return Console.drain();
    }

    private void verb(String[] a) throws Exception {
        switch (a[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                String what = stack.toString();
                player.method_31548().method_7394(stack);
                Console.print("[give] " + what + (stack.method_7960() ? "" : " (" + stack.method_7947() + " did not fit)"));
            }
            case "hold" -> {
                int slot = Integer.parseInt(a[1]);
                if (slot < 0 || slot > 8) throw new IllegalArgumentException("hotbar slot is 0-8");
                player.method_31548().selectedSlot = slot;
                Console.print("[hold] " + a[1] + " " + player.method_6047());
            }
            case "enchant" -> {
                class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.parse(a[1]));
                class_1799 held = player.method_6047();
                held.method_7978(world.method_30349().method_30530(class_7924.field_41265).method_46747(key), Integer.parseInt(a[2]));
                Console.print("[enchant] " + held + " " + key.method_29177() + " " + a[2]);
            }
            case "mode" -> {
                if (!a[1].equals("creative") && !a[1].equals("survival")) throw new IllegalArgumentException("mode creative|survival");
                boolean creative = a[1].equals("creative");
                player.setCreative(creative);
                client.field_1724.setCreative(creative);
                Console.print("[mode] " + (creative ? "creative" : "survival"));
            }
            case "sneak" -> {
                if (!a[1].equals("on") && !a[1].equals("off")) throw new IllegalArgumentException("sneak on|off");
                boolean on = a[1].equals("on");
                player.setSneaking(on);
                client.field_1724.setSneaking(on);
                Console.print("[sneak] " + (on ? "on" : "off"));
            }
            case "tp" -> {
                float yaw = a.length > 4 ? Float.parseFloat(a[4]) : player.method_36454();
                for (class_1297 p : List.<class_1297>of(player, client.field_1724)) {
                    p.method_5808(d(a[1]), d(a[2]), d(a[3]), yaw, 0);
                }
                Console.print("[tp] " + at(player) + " yaw " + num(yaw));
            }
            case "setblock" -> {
                class_2338 pos = pos(a, 1);
                world.method_8652(pos, block(a[4]).method_9564(), 3);
                Console.print("[setblock] " + pos + " " + world.method_8320(pos));
            }
            case "fill" -> {
                class_2338 p1 = pos(a, 1), p2 = pos(a, 4);
                class_2680 state = block(a[7]).method_9564();
                int n = 0;
                for (int x = Math.min(p1.method_10263(), p2.method_10263()); x <= Math.max(p1.method_10263(), p2.method_10263()); x++)
                    for (int y = Math.min(p1.method_10264(), p2.method_10264()); y <= Math.max(p1.method_10264(), p2.method_10264()); y++)
                        for (int z = Math.min(p1.method_10260(), p2.method_10260()); z <= Math.max(p1.method_10260(), p2.method_10260()); z++) {
                            world.method_8652(new class_2338(x, y, z), state, 3);
                            n++;
                        }
                Console.print("[fill] " + n + " " + state);
            }
            case "summon" -> summon(a);
            case "use" -> {
                class_2350 side = a.length > 4 ? class_2350.byName(a[4]) : class_2350.field_11036;
                if (side == null) throw new IllegalArgumentException("unknown face " + a[4]);
                use(pos(a, 1), side);
            }
            case "break" -> {
                class_2338 pos = pos(a, 1);
                class_2680 state = world.method_8320(pos);
                class_2586 be = world.method_8321(pos);
                if (state.method_26215()) {
                    Console.print("[break] nothing at " + pos);
                    return;
                }
                // The block is set straight to air, and only AFTER listeners are told. Unlike the
                // game, no BEFORE listener is asked and none can cancel the break, and the block's
                // own break logic and drops never run.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                Console.print("[break] " + state + " at " + pos);
                for (PlayerBlockBreakEvents.After l : PlayerBlockBreakEvents.AFTER.listeners()) {
                    l.afterBlockBreak(world, player, pos, state, be);
                }
            }
            case "attack" -> {
                class_1297 e = world.getEntityById(Integer.parseInt(a[1]));
                if (e == null) throw new IllegalArgumentException("no entity #" + a[1]);
                e.method_64397(world, world.method_48963().method_48802(player), a.length > 2 ? Float.parseFloat(a[2]) : 1f);
                Console.print("[attack] " + (e.method_31481() ? "#" + e.getId() + " removed" : describe(e)));
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    for (ClientTickEvents.EndTick l : ClientTickEvents.END_CLIENT_TICK.listeners()) l.onEndTick(client);
                }
                Console.print("[tick] " + n + " time " + world.method_8510());
            }
            case "key" -> {
                int code = keyCode(a[1]);
                class_437 screen = client.field_1755;
                if (screen != null) {
                    Console.print("[key] " + a[1] + (screen.method_25404(new class_11908(code, 0, 0)) ? " handled" : " ignored"));
                } else {
                    int n = 0;
                    for (class_304 b : KeyBindingHelper.bindings()) {
                        if (b.getKeyCode() == code) {
                            b.press();
                            n++;
                        }
                    }
                    Console.print("[key] " + a[1] + " pressed " + n + " binding(s)");
                }
            }
            case "type" -> {
                class_437 screen = screen();
                String text = String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length));
                text.codePoints().forEach(cp -> screen.method_25400(new class_11905(cp, 0)));
                Console.print("[type] " + text);
            }
            case "click" -> {
                class_437 screen = screen();
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                render(screen);
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                boolean handled = screen.method_25402(new class_11909(mouseX, mouseY, button), false);
                Console.print("[click] " + mouseX + " " + mouseY + (handled ? " handled" : " ignored"));
            }
            case "scroll" -> {
                class_437 screen = screen();
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                render(screen);
                boolean handled = screen.method_25401(mouseX, mouseY, 0, d(a[3]));
                Console.print("[scroll] " + a[3] + (handled ? " handled" : " ignored"));
            }
            case "shiftclick" -> {
                if (!(screen() instanceof class_465<?>) || player.field_7512 == null) throw new IllegalStateException("no handled screen");
                class_1799 moved = player.field_7512.method_7601(player, Integer.parseInt(a[1]));
                Console.print("[shiftclick] " + a[1] + " moved " + moved);
            }
            case "screenshot" -> {
                class_332 ctx = render(screen());
                File file = new File(a[1]);
                ImageIO.write(ctx.image(), "png", file);
                Console.print("[screenshot] " + file + " " + ctx.image().getWidth() + "x" + ctx.image().getHeight());
                for (String t : ctx.texts) Console.print("[text] " + t);
            }
            case "show" -> {
                if (a.length >= 4) showBlock(pos(a, 1));
                else showPlayer();
            }
            default -> throw new IllegalArgumentException("unknown verb " + a[0]);
        }
    }

    private void summon(String[] a) {
        double x = d(a[2]), y = d(a[3]), z = d(a[4]);
        class_1297 e = switch (a[1]) {
            case "zombie" -> new class_1642(world);
            case "skeleton" -> new class_1613(class_1299.field_6137, world);
            case "spider" -> new class_1628(class_1299.field_6079, world);
            case "item" -> new class_1542(world, x, y, z, new class_1799(item(a[5]), a.length > 6 ? Integer.parseInt(a[6]) : 1));
            case "xp" -> new class_1303(world, x, y, z, Integer.parseInt(a[5]));
            default -> throw new IllegalArgumentException("cannot summon " + a[1]);
        };
        e.setPos(x, y, z);
        boolean mob = a[1].equals("zombie") || a[1].equals("skeleton") || a[1].equals("spider");
        if (mob && a.length > 5) e.method_5665(class_2561.method_43470(String.join(" ", java.util.Arrays.copyOfRange(a, 5, a.length))));
        world.method_8649(e);
        Console.print("[summon] " + describe(e));
    }

    /** A right click on a block face: the callback, then the block, then placing a held block item. */
    private void use(class_2338 pos, class_2350 side) {
        class_243 hitPos = new class_243(pos.method_10263() + 0.5 + 0.5 * side.getOffsetX(),
                pos.method_10264() + 0.5 + 0.5 * side.getOffsetY(), pos.method_10260() + 0.5 + 0.5 * side.getOffsetZ());
        class_3965 hit = new class_3965(hitPos, side, pos, false);
        for (UseBlockCallback c : UseBlockCallback.EVENT.listeners()) {
            if (c.interact(player, world, class_1268.field_5808, hit) != class_1269.field_5811) {
                Console.print("[use] taken by a callback");
                return;
            }
        }
        // The block's own use runs even when the player sneaks with an item in hand. The game
        // skips it in that case so the held item acts instead.
        if (world.method_8320(pos).onUse(world, player, hit).isAccepted()) {
            Console.print("[use] " + world.method_8320(pos) + " used");
            return;
        }
        class_1799 held = player.method_6047();
        if (held.method_7909() instanceof class_1747 blockItem) {
            class_1750 ctx = new class_1750(player, class_1268.field_5808, held, hit);
            class_2338 at = ctx.getBlockPos();
            class_2680 state = blockItem.getBlock().method_9605(ctx);
            if (state == null || !world.method_8320(at).method_26215()) {
                Console.print("[use] cannot place at " + at);
                return;
            }
            world.method_8652(at, state, 3);
            state.method_26204().method_9567(world, at, state, player, held);
            if (!player.method_68878()) held.method_7934(1);
            Console.print("[place] " + world.method_8320(at) + " at " + at);
            return;
        }
        Console.print("[use] nothing happened");
    }

    private void showPlayer() {
        class_1661 inv = player.method_31548();
        Console.print("[player] at " + at(player) + " xp " + player.field_7495
                + (player.method_68878() ? " creative" : " survival") + (player.method_5715() ? " sneaking" : "") + " slot " + inv.selectedSlot
                + tags(player));
        for (int i = 0; i < inv.method_5439(); i++) {
            if (!inv.method_5438(i).method_7960()) Console.print("[inv] " + i + " " + inv.method_5438(i));
        }
        List<String> chunks = new ArrayList<>();
        for (long l : world.method_17984()) chunks.add((int) l + "," + (int) (l >> 32));
        Collections.sort(chunks);
        Console.print("[forced] " + (chunks.isEmpty() ? "none" : String.join(" ", chunks)));
        for (class_1297 e : world.getEntities()) {
            double dx = e.method_23317() - player.method_23317(), dz = e.method_23321() - player.method_23321();
            if (e != player && dx * dx + dz * dz <= 64 * 64) Console.print("[entity] " + describe(e));
        }
    }

    private void showBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        int weak = 0, strong = 0;
        for (class_2350 dir : class_2350.values()) {
            weak = Math.max(weak, state.getWeakRedstonePower(world, pos, dir));
            strong = Math.max(strong, state.getStrongRedstonePower(world, pos, dir));
        }
        Console.print("[block] " + pos + " " + state);
        Console.print("[power] weak " + weak + " strong " + strong + (state.emitsRedstonePower() ? " source" : ""));
        Console.print("[shape] " + state.getOutlineShape(world, pos));
        class_2586 be = world.method_8321(pos);
        if (be == null) return;
        String data = be.saveData().toString();
        // an inventory's slots follow one a line, so its saved item list is left out here
        if (be instanceof class_1263) data = data.replaceFirst("Items=\\[[^\\]]*\\](, )?", "");
        Console.print("[be] " + class_7923.field_41181.method_10221(be.getType()) + " " + data);
        if (be instanceof class_1263 inv) {
            for (int i = 0; i < inv.method_5439(); i++) {
                if (!inv.method_5438(i).method_7960()) Console.print("[slot] " + i + " " + inv.method_5438(i));
            }
        }
    }

    /** One line per entity: number, type, name, position, health, equipment, effects, velocity, fire, tags. */
    private static String describe(class_1297 e) {
        StringBuilder s = new StringBuilder("#" + e.getId() + " " + class_7923.field_41177.method_10221(e.method_5864()));
        if (e.getCustomName() != null) s.append(" \"").append(e.getCustomName().getString()).append('"');
        s.append(" at ").append(at(e));
        if (e instanceof class_1542 item) s.append(" stack ").append(item.method_6983());
        if (e instanceof class_1303 orb) s.append(" value ").append(orb.method_5919());
        if (e instanceof class_1309 living) {
            s.append(" hp ").append(num(living.method_6032())).append('/').append(num(living.method_6063()));
            for (class_1304 slot : class_1304.values()) {
                if (!living.method_6118(slot).method_7960()) s.append(' ').append(SLOTS.getOrDefault(slot, slot.name())).append('=').append(living.method_6118(slot));
            }
            for (class_1293 effect : living.method_6026()) s.append(" effect ").append(effect);
        }
        class_243 v = e.method_18798();
        if (v.field_1352 != 0 || v.field_1351 != 0 || v.field_1350 != 0) s.append(" vel ").append(num(v.field_1352)).append(',').append(num(v.field_1351)).append(',').append(num(v.field_1350));
        if (e.method_20802() > 0) s.append(" fire ").append(e.method_20802());
        return s.append(tags(e)).toString();
    }

    private static String tags(class_1297 e) {
        List<String> t = new ArrayList<>(e.method_5752());
        Collections.sort(t);
        return t.isEmpty() ? "" : " tags " + String.join(",", t);
    }

    private class_332 render(class_437 screen) {
        class_332 ctx = new class_332(640, 360);
        screen.method_25394(ctx, mouseX, mouseY, 0f);
        return ctx;
    }

    private class_437 screen() {
        if (client.field_1755 == null) throw new IllegalStateException("no screen open");
        return client.field_1755;
    }

    private static int keyCode(String k) {
        return switch (k.toLowerCase(Locale.ROOT)) {
            case "escape", "esc" -> GLFW.GLFW_KEY_ESCAPE;
            case "enter" -> GLFW.GLFW_KEY_ENTER;
            case "tab" -> GLFW.GLFW_KEY_TAB;
            case "backspace" -> GLFW.GLFW_KEY_BACKSPACE;
            case "delete" -> GLFW.GLFW_KEY_DELETE;
            case "space" -> GLFW.GLFW_KEY_SPACE;
            case "left" -> GLFW.GLFW_KEY_LEFT;
            case "right" -> GLFW.GLFW_KEY_RIGHT;
            case "up" -> GLFW.GLFW_KEY_UP;
            case "down" -> GLFW.GLFW_KEY_DOWN;
            case "home" -> GLFW.GLFW_KEY_HOME;
            case "end" -> GLFW.GLFW_KEY_END;
            default -> {
                if (k.length() != 1 || !Character.isLetterOrDigit(k.charAt(0))) throw new IllegalArgumentException("unknown key " + k);
                yield Character.toUpperCase(k.charAt(0)); // GLFW letter and digit codes are their ASCII capitals
            }
        };
    }

    private static class_1792 item(String name) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(name));
        if (item == null) throw new IllegalArgumentException("unknown item " + name);
        return item;
    }

    private static class_2248 block(String name) {
        class_2248 block = class_7923.field_41175.get(class_2960.parse(name));
        if (block == null) throw new IllegalArgumentException("unknown block " + name);
        return block;
    }

    private static class_2338 pos(String[] a, int i) {
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static String at(class_1297 e) {
        return num(e.method_23317()) + " " + num(e.method_23318()) + " " + num(e.method_23321());
    }

    /** Up to two decimals, no trailing zeros: 64, 0.5, 1.25. */
    private static String num(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}

/*
 * Keeps each player's progression in tags: one counter per task type and target key, plus a
 * claimed tag and a ready-notified tag per task. addProgress raises a counter, marks tasks whose
 * goal it crosses and resyncs the client. claimTask validates the task, tags it claimed and hands
 * out the reward item. serializeProgress packs the relevant tags for ProgressSyncPayload, and the
 * query methods derive their answers from the same tags.
 */
package ru.pelrolix.betterpve.progression;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import ru.pelrolix.betterpve.network.ModNetworking;

public class ProgressionManager {
    /**
     * While this tag is on a player, the ready message is muted; toggleNotifications adds or
     * removes it.
     */
    public static final String NOTIFICATIONS_DISABLED_TAG = "betterpve_notifications_disabled";

    public static void addProgress(class_3222 player, TaskType type, String targetKey, int amount) {
        if (amount <= 0 || targetKey == null || targetKey.isEmpty()) return;

        // The key is normalised here so the task lookup gets the same form the counter tag uses;
        // for example, "minecraft:zombie" becomes "zombie".
        targetKey = sanitize(targetKey);
        int oldCounter = getCounter(player, type, targetKey);
        int newCounter = oldCounter + amount;
        setCounter(player, type, targetKey, newCounter);

        for (ProgressionTask task : ProgressionTaskRegistry.getMatchingTasks(type, targetKey)) {
            if (isClaimed(player, task)) continue;
            // Only the call that crosses the goal marks a task. With goal 10, counter 8 and amount
            // 5, 8 < 10 and 13 >= 10 mark it, while a later step from 13 to 14 does nothing.
            if (oldCounter < task.getGoal() && newCounter >= task.getGoal()) markReady(player, task);
        }

        ModNetworking.syncProgress(player);
    }

    private static void markReady(class_3222 player, ProgressionTask task) {
        // The ready-notified tag is set before the mute check, so a task completed while muted is
        // never announced later.
        if (player.method_5752().contains(task.getReadyNotifiedTag())) return;
        player.method_5780(task.getReadyNotifiedTag());
        if (areNotificationsDisabled(player)) return;

        player.method_7353(class_2561.method_43470("§6BetterPVE: §eЗадание выполнено: §f")
            .method_10852(class_2561.method_43470(task.getTitle()))
            .method_10852(class_2561.method_43470(" §7Открой меню на K.")), false);
    }

    /**
     * Checks run in this order: null, already claimed, not yet complete; each failure sends its
     * own chat message and returns false.
     */
    public static boolean claimTask(class_3222 player, ProgressionTask task) {
        if (task == null) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: задание не найдено."), false);
            return false;
        }

        if (isClaimed(player, task)) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: награда уже получена."), false);
            return false;
        }

        if (!isCompleted(player, task)) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: задание ещё не выполнено."), false);
            return false;
        }

        // The claimed tag is set before the reward stack is built, so the claim is recorded
        // whichever way the items are handed out below.
        player.method_5780(task.getClaimedTag());

        class_1799 reward = new class_1799(task.getRewardItem(), task.getRewardCount());
        boolean inserted = player.method_31548().method_7394(reward);
        // If the inventory call returns false, or method_7960 shows part of reward remains, the
        // remaining stack is passed to method_7328.
        if (!inserted || !reward.method_7960()) {
            player.method_7328(reward, false);
        }

        player.method_7353(class_2561.method_43470("§6BetterPVE: §aНаграда получена: §f")
            .method_10852(class_2561.method_43470(task.getRewardCount() + "x "))
            .method_10852(task.getRewardItem().method_63680()), false);

        ModNetworking.syncProgress(player);
        return true;
    }

    public static String serializeProgress(class_1657 player) {
        StringBuilder builder = new StringBuilder();
        for (String tag : player.method_5752()) {
            if (tag.startsWith("betterpve_counter_")
                || tag.startsWith("betterpve_claimed_")
                || tag.startsWith("betterpve_ready_notified_")) {
                // Each entry ends with ';' and any ';' inside a tag is removed first, giving e.g.
                // "betterpve_claimed_a;betterpve_counter_kill_entity_zombie_3;"; with no matching
                // tags the result is empty.
                builder.append(tag.replace(";", "")).append(";");
            }
        }
        return builder.toString();
    }

    public static boolean areNotificationsDisabled(class_1657 player) {
        return player != null && player.method_5752().contains(NOTIFICATIONS_DISABLED_TAG);
    }

    public static void toggleNotifications(class_3222 player) {
        if (areNotificationsDisabled(player)) {
            player.method_5738(NOTIFICATIONS_DISABLED_TAG);
            player.method_7353(class_2561.method_43470("§6BetterPVE: §aуведомления включены."), false);
        } else {
            player.method_5780(NOTIFICATIONS_DISABLED_TAG);
            player.method_7353(class_2561.method_43470("§6BetterPVE: §cуведомления отключены."), false);
        }
    }

    public static int getProgress(class_1657 player, ProgressionTask task) {
        if (player == null || task == null) return 0;
        // Clamped to the goal, so a counter of 15 with goal 10 reports 10.
        return Math.min(task.getGoal(), getCounter(player, task.getType(), task.getTargetKey()));
    }

    public static float getProgressPercent(class_1657 player, ProgressionTask task) {
        // A goal of 0 or less returns 0 rather than dividing by it; otherwise, for example,
        // progress 3 of goal 4 gives 0.75.
        if (task == null || task.getGoal() <= 0) return 0.0f;
        return Math.min(1.0f, (float) getProgress(player, task) / (float) task.getGoal());
    }

    public static boolean isClaimed(class_1657 player, ProgressionTask task) {
        if (player == null || task == null) return false;
        return player.method_5752().contains(task.getClaimedTag());
    }

    public static boolean isCompleted(class_1657 player, ProgressionTask task) {
        // Compares the clamped progress, which equals the goal once the counter reaches it.
        return getProgress(player, task) >= task.getGoal();
    }

    /**
     * Reads the first tag that has the counter prefix and a number after it. A missing tag counts
     * as 0.
     */
    private static int getCounter(class_1657 player, TaskType type, String targetKey) {
        String prefix = getCounterPrefix(type, targetKey);
        for (String tag : player.method_5752()) {
            // Key "zombie" gives the prefix "betterpve_counter_kill_entity_zombie_", and the tag
            // "betterpve_counter_kill_entity_zombie_villager_3" also starts with it, but
            // "villager_3" won't parse.
            if (tag.startsWith(prefix)) {
                String rawNumber = tag.substring(prefix.length());
                try {
                    return Integer.parseInt(rawNumber);
                } catch (NumberFormatException e) {
                    // Counter of a longer key sharing this prefix; keep looking
                }
            }
        }
        return 0;
    }

    private static void setCounter(class_3222 player, TaskType type, String targetKey, int value) {
        String prefix = getCounterPrefix(type, targetKey);
        Set<String> remove = new HashSet<>();
        for (String tag : player.method_5752()) {
            // Only a suffix matching "-?\\d+" is collected, so a longer key's tag like
            // "..._zombie_villager_3" survives; removal happens after the loop over the tags.
            if (tag.startsWith(prefix) && tag.substring(prefix.length()).matches("-?\\d+")) remove.add(tag);
        }
        for (String tag : remove) player.method_5738(tag);
        // After the removals, this new tag is the only numeric counter for this prefix.
        player.method_5780(prefix + value);
    }

    // Counters are stored as player command tags: prefix followed by the current value.
    private static String getCounterPrefix(TaskType type, String targetKey) {
        // KILL_ENTITY with "minecraft:zombie" gives "betterpve_counter_kill_entity_zombie_"; the
        // trailing underscore separates the key from the number.
        return "betterpve_counter_" + type.name().toLowerCase() + "_" + sanitize(targetKey) + "_";
    }

    private static String sanitize(String value) {
        // Lowercasing runs first, so "Minecraft:Iron-Ore" also loses its namespace and becomes
        // "iron_ore". A second pass changes nothing, since no ':' survives the first.
        return value.toLowerCase()
            .replace("minecraft:", "")
            .replace("betterpve:", "")
            .replace("/", "_")
            .replace(":", "_")
            .replace(".", "_")
            .replace("-", "_");
    }
}

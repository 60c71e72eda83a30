/*
 * Holds, on the client, the set of progression tags last received as one semicolon-separated
 * string. It answers progress, completion and claimed queries for tasks from that set. Progress
 * comes from counter tags whose prefix is built from the task type and a normalised target key.
 * apply replaces the whole set, so every query reflects only the latest string.
 */
package ru.pelrolix.betterpve.client;

import java.util.HashSet;
import java.util.Set;

import ru.pelrolix.betterpve.progression.ProgressionTask;
import ru.pelrolix.betterpve.progression.TaskType;

public class ClientProgressCache {
    private static final Set<String> TAGS = new HashSet<>();

    /**
     * Null or empty input leaves the set empty. Blank pieces between semicolons are dropped, and
     * repeated tags collapse into one entry.
     */
    public static void apply(String data) {
        TAGS.clear();

        if (data == null || data.isEmpty()) {
            return;
        }

        String[] split = data.split(";");

        for (String tag : split) {
            if (!tag.isBlank()) {
                TAGS.add(tag);
            }
        }
    }

    public static int getProgress(ProgressionTask task) {
        if (task == null) {
            return 0;
        }

        // Capped at the goal, so a counter of 15 on a goal of 10 reports 10.
        return Math.min(
                task.getGoal(),
                getCounter(task.getType(), task.getTargetKey())
        );
    }

    public static float getProgressPercent(ProgressionTask task) {
        // A goal of zero or less returns 0 instead of dividing by it.
        if (task == null || task.getGoal() <= 0) {
            return 0f;
        }

        return Math.min(1f, (float) getProgress(task) / (float) task.getGoal());
    }

    public static boolean isClaimed(ProgressionTask task) {
        return task != null && TAGS.contains(task.getClaimedTag());
    }

    public static boolean isCompleted(ProgressionTask task) {
        return getProgress(task) >= task.getGoal();
    }

    /**
     * Returns 0 when no tag matches. Example: the target key minecraft:zombie gives a prefix
     * ending in _zombie_, so a tag ending in _zombie_12 yields 12.
     */
    private static int getCounter(TaskType type, String targetKey) {
        String prefix = getCounterPrefix(type, targetKey);

        for (String tag : TAGS) {
            if (tag.startsWith(prefix)) {
                String raw = tag.substring(prefix.length());

                try {
                    return Integer.parseInt(raw);
                } catch (NumberFormatException ignored) {
                    // Counter of a longer key sharing this prefix; keep looking
                }
            }
        }

        return 0;
    }

    private static String getCounterPrefix(TaskType type, String targetKey) {
        return "betterpve_counter_" + type.name().toLowerCase() + "_" + sanitize(targetKey) + "_";
    }

    /**
     * Lowercases first, so a namespace written in any case is still stripped. For example,
     * betterpve:Ancient.Golem-Boss becomes ancient_golem_boss.
     */
    private static String sanitize(String value) {
        return value
                .toLowerCase()
                .replace("minecraft:", "")
                .replace("betterpve:", "")
                .replace("/", "_")
                .replace(":", "_")
                .replace(".", "_")
                .replace("-", "_");
    }
}

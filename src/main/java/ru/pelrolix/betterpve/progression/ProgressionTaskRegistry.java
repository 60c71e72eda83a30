/*
 * Holds the fixed catalogue of progression tasks in one static list, which register() rebuilds and
 * the lookup methods scan. Each entry ties an id to a category, a TaskType and a target key, plus
 * a goal count and a reward given as an item and a count. getById scans by id, getTasksFor by
 * category, and getMatchingTasks by type and target key, the way an event of some type and key
 * finds every task it should advance. The list is filled only by register(), so any lookup made
 * before it sees no tasks.
 */
package ru.pelrolix.betterpve.progression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;

import ru.pelrolix.betterpve.item.ModItems;

/**
 * Static list of progression tasks, one for each progress key the mod records. It is empty until
 * register() runs.
 */
public class ProgressionTaskRegistry {
    /**
     * Shared mutable list whose insertion order is the order getTasks and the filtered lists
     * return.
     */
    private static final List<ProgressionTask> TASKS = new ArrayList<>();

    public static void register() {
        // Cleared first, so a repeated register() does not duplicate tasks.
        TASKS.clear();

        // Arguments run id, category, type, target key, title, goal, reward item, reward count:
        // the creeper task has a goal of 10 and names 8 PVE_COIN.
        add("kill_zombies", ProgressionCategory.COMBAT, TaskType.KILL_ENTITY, "zombie", "Убить зомби", 5, ModItems.PVE_COIN, 3);
        add("kill_skeletons", ProgressionCategory.COMBAT, TaskType.KILL_ENTITY, "skeleton", "Убить скелетов", 5, ModItems.PVE_COIN, 3);
        add("kill_spiders", ProgressionCategory.COMBAT, TaskType.KILL_ENTITY, "spider", "Убить пауков", 5, ModItems.PVE_COIN, 3);
        add("kill_creepers", ProgressionCategory.COMBAT, TaskType.KILL_ENTITY, "creeper", "Убить криперов", 10, ModItems.PVE_COIN, 8);

        // Mining keys are short words such as iron, and the test shows both iron_ore and
        // deepslate_iron_ore counting toward iron.
        add("mine_stone", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "stone", "Добыть камень", 64, ModItems.PVE_COIN, 2);
        add("mine_deepslate", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "deepslate", "Добыть глубинный сланец", 64, ModItems.PVE_COIN, 3);
        add("mine_coal", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "coal", "Добыть угольную руду", 16, ModItems.PVE_COIN, 2);
        add("mine_iron", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "iron", "Добыть железную руду", 16, ModItems.PVE_COIN, 4);
        add("mine_copper", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "copper", "Добыть медную руду", 16, ModItems.PVE_COIN, 3);
        add("mine_gold", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "gold", "Добыть золотую руду", 8, ModItems.PVE_COIN, 5);
        add("mine_redstone", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "redstone", "Добыть редстоун-руду", 8, ModItems.PVE_COIN, 4);
        add("mine_lapis", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "lapis", "Добыть лазуритовую руду", 8, ModItems.PVE_COIN, 4);
        // The two rarest ores name a single SPAWNER_CORE_FRAGMENT instead of coins.
        add("mine_diamond", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "diamond", "Добыть алмазную руду", 5, ModItems.SPAWNER_CORE_FRAGMENT, 1);
        add("mine_emerald", ProgressionCategory.MINING, TaskType.BREAK_BLOCK, "emerald", "Добыть изумрудную руду", 3, ModItems.SPAWNER_CORE_FRAGMENT, 1);

        // Matching uses only type and target key, so these place_ tasks are found by CRAFT_ITEM
        // events keyed by the block name.
        add("place_mob_detector", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "mob_detector", "Поставить Mob Detector", 1, ModItems.PVE_COIN, 2);
        add("place_block_damager", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "block_damager", "Поставить Block Damager", 1, ModItems.PVE_COIN, 3);
        add("place_spawn_ward", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "spawn_ward", "Поставить Spawn Ward", 1, ModItems.PVE_COIN, 3);
        add("place_reinforced_hopper", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "reinforced_hopper", "Поставить Reinforced Hopper", 1, ModItems.PVE_COIN, 2);
        add("place_material_exchanger", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "material_exchanger", "Поставить Material Exchanger", 1, ModItems.PVE_COIN, 2);
        add("place_basic_chunk_loader", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "basic_chunk_loader", "Поставить Basic Chunk Loader", 1, ModItems.PVE_COIN, 3);
        add("place_advanced_chunk_loader", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "advanced_chunk_loader", "Поставить Advanced Chunk Loader", 1, ModItems.PVE_COIN, 5);
        add("place_overcharged_chunk_loader", ProgressionCategory.AUTOMATION, TaskType.CRAFT_ITEM, "overcharged_chunk_loader", "Поставить Overcharged Chunk Loader", 1, ModItems.SPAWNER_CORE_FRAGMENT, 1);
        // The key block_damager_kill differs from the placement task's block_damager, and the type
        // differs too, so one event can match at most one of them.
        add("block_damager_kills", ProgressionCategory.AUTOMATION, TaskType.USE_MECHANISM, "block_damager_kill", "Убийства Block Damager", 20, ModItems.PVE_COIN, 6);
        // The keys material_exchanger and reinforced_hopper are shared with the placement tasks;
        // only the TaskType keeps a placement from also counting as a use.
        add("use_material_exchanger", ProgressionCategory.AUTOMATION, TaskType.USE_MECHANISM, "material_exchanger", "Обмены в Material Exchanger", 10, ModItems.PVE_COIN, 3);
        add("use_reinforced_hopper", ProgressionCategory.AUTOMATION, TaskType.USE_MECHANISM, "reinforced_hopper", "Использовать Reinforced Hopper", 10, ModItems.PVE_COIN, 2);
        add("shop_purchases", ProgressionCategory.AUTOMATION, TaskType.USE_MECHANISM, "shop_buy", "Покупки в магазине", 5, ModItems.PVE_COIN, 4);

        // Goals here count the increments the depth code records, which the test sees arrive once
        // per 100 ticks.
        add("underground_time", ProgressionCategory.EXPLORATION, TaskType.ENTER_DEPTH, "underground_time", "Время под землёй", 30, ModItems.PVE_COIN, 3);
        add("deep_caves", ProgressionCategory.EXPLORATION, TaskType.ENTER_DEPTH, "deep_caves", "Глубокие пещеры", 20, ModItems.PVE_COIN, 4);
        add("deepslate_zone", ProgressionCategory.EXPLORATION, TaskType.ENTER_DEPTH, "deepslate_zone", "Зона глубинного сланца", 15, ModItems.PVE_COIN, 5);
        add("abyss", ProgressionCategory.EXPLORATION, TaskType.ENTER_DEPTH, "abyss", "Бездна", 10, ModItems.SPAWNER_CORE_FRAGMENT, 1);
        // 31 tasks in all: 4 combat, 10 mining, 12 automation and 5 exploration, the total the
        // boot test expects from the tasks command.
        add("cave_encounters", ProgressionCategory.EXPLORATION, TaskType.ENTER_DEPTH, "cave_encounters", "Пещерные засады", 5, ModItems.PVE_COIN, 5);
    }

    /**
     * Argument order matches the ProgressionTask constructor one to one.
     */
    private static void add(String id, ProgressionCategory category, TaskType type, String targetKey, String title, int goal, class_1792 rewardItem, int rewardCount) {
        TASKS.add(new ProgressionTask(id, category, type, targetKey, title, goal, rewardItem, rewardCount));
    }

    public static List<ProgressionTask> getTasks() {
        // Read-only view of the live list, so it reflects any later register().
        return Collections.unmodifiableList(TASKS);
    }

    /**
     * Linear scan. An unknown id gives null.
     */
    public static ProgressionTask getById(String id) {
        // Ids in the list are unique, so at most one task can match. A null id matches nothing and
        // gives null.
        for (ProgressionTask task : TASKS) {
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }

    public static List<ProgressionTask> getTasksFor(ProgressionCategory category) {
        // A fresh list on each call, so callers can change it without touching TASKS.
        List<ProgressionTask> result = new ArrayList<>();
        for (ProgressionTask task : TASKS) {
            if (task.getCategory() == category) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Tasks of the same type whose target key equals the given one.
     */
    public static List<ProgressionTask> getMatchingTasks(TaskType type, String targetKey) {
        List<ProgressionTask> result = new ArrayList<>();
        for (ProgressionTask task : TASKS) {
            // Both fields must match: a CRAFT_ITEM event keyed material_exchanger finds
            // place_material_exchanger but not use_material_exchanger. A null targetKey matches
            // nothing.
            if (task.getType() == type && task.getTargetKey().equals(targetKey)) {
                result.add(task);
            }
        }
        return result;
    }
}

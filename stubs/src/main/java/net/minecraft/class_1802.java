// Plain stand-in for Minecraft's class_1802 (Items), for running the mod outside the game.
package net.minecraft;

/** Vanilla items the mod names, plus the blocks a player places in the host; registered as minecraft:<name>. */
public final class class_1802 {
    public static final class_1792 field_8162 = item("air");
    /**
     * Logs, stems and their stripped forms, bamboo blocks, slabs, stairs, fences, fence gates,
     * doors, trapdoors, buttons and pressure plates are plain items here, while Minecraft makes
     * them block items; so they are not class_1747, get an "item." key from method_7876 and have
     * no block to place.
     */
    public static final class_1792 field_8047 = item("jungle_pressure_plate");
    public static final class_1792 field_8048 = item("spruce_button");
    public static final class_1792 field_8072 = item("stripped_acacia_log");
    public static final class_1792 field_8091 = sword("wooden_sword", 59);
    public static final class_1792 field_8097 = item("jungle_fence_gate");
    /**
     * The bow, shield, iron_pickaxe and the armor pieces only stack to 1 and have no max damage
     * here, unlike Minecraft, where they have durability; method_7963 is false for them and
     * method_7956 leaves them unworn.
     */
    public static final class_1792 field_8102 = item("bow", 1);
    public static final class_1792 field_8107 = item("arrow");
    public static final class_1792 field_8113 = block("spruce_planks", class_2246.field_9975);
    public static final class_1792 field_8114 = item("acacia_fence_gate");
    public static final class_1792 field_8118 = block("oak_planks", class_2246.field_10161);
    public static final class_1792 field_8122 = item("spruce_stairs");
    public static final class_1792 field_8125 = item("jungle_log");
    public static final class_1792 field_8130 = item("birch_stairs");
    public static final class_1792 field_8165 = item("spruce_door");
    public static final class_1792 field_8170 = item("birch_log");
    public static final class_1792 field_8173 = item("acacia_pressure_plate");
    public static final class_1792 field_8174 = item("birch_button");
    public static final class_1792 field_8175 = item("saddle", 1);
    public static final class_1792 field_8189 = item("spruce_slab");
    public static final class_1792 field_8190 = item("acacia_trapdoor");
    public static final class_1792 field_8191 = block("birch_planks", class_2246.field_10148);
    public static final class_1792 field_8199 = item("jungle_door");
    public static final class_1792 field_8212 = item("oak_stairs");
    public static final class_1792 field_8218 = item("chainmail_leggings", 1);
    public static final class_1792 field_8224 = item("jungle_slab");
    public static final class_1792 field_8229 = item("bread");
    public static final class_1792 field_8255 = item("shield", 1);
    public static final class_1792 field_8267 = item("leather_helmet", 1);
    /**
     * String and redstone (field_8725) are plain items here, while Minecraft makes them block
     * items that place tripwire and redstone wire.
     */
    public static final class_1792 field_8276 = item("string");
    public static final class_1792 field_8283 = item("chainmail_helmet", 1);
    public static final class_1792 field_8287 = item("experience_bottle");
    public static final class_1792 field_8289 = item("birch_fence_gate");
    public static final class_1792 field_8293 = item("dark_oak_fence_gate");
    public static final class_1792 field_8311 = item("jungle_stairs");
    public static final class_1792 field_8313 = item("chainmail_boots", 1);
    public static final class_1792 field_8320 = item("oak_slab");
    public static final class_1792 field_8321 = item("jungle_trapdoor");
    public static final class_1792 field_8334 = item("stripped_jungle_log");
    public static final class_1792 field_8370 = item("leather_boots", 1);
    public static final class_1792 field_8371 = sword("iron_sword", 250);
    public static final class_1792 field_8376 = item("oak_trapdoor");
    public static final class_1792 field_8391 = item("oak_pressure_plate");
    public static final class_1792 field_8396 = item("iron_leggings", 1);
    public static final class_1792 field_8400 = item("acacia_slab");
    public static final class_1792 field_8403 = item("iron_pickaxe", 1);
    public static final class_1792 field_8404 = block("dark_oak_planks", class_2246.field_10075);
    public static final class_1792 field_8415 = item("stripped_oak_log");
    public static final class_1792 field_8438 = item("birch_door");
    public static final class_1792 field_8445 = item("acacia_stairs");
    public static final class_1792 field_8448 = item("name_tag");
    public static final class_1792 field_8454 = item("dark_oak_fence");
    public static final class_1792 field_8457 = item("birch_fence");
    public static final class_1792 field_8463 = item("golden_apple");
    public static final class_1792 field_8477 = item("diamond");
    public static final class_1792 field_8495 = item("spruce_trapdoor");
    public static final class_1792 field_8517 = item("dark_oak_door");
    public static final class_1792 field_8523 = item("iron_chestplate", 1);
    public static final class_1792 field_8528 = sword("stone_sword", 131);
    public static final class_1792 field_8531 = item("dark_oak_button");
    public static final class_1792 field_8540 = item("dark_oak_slab");
    public static final class_1792 field_8570 = item("leather_leggings", 1);
    public static final class_1792 field_8583 = item("oak_log");
    public static final class_1792 field_8600 = item("stick");
    public static final class_1792 field_8605 = item("acacia_button");
    public static final class_1792 field_8620 = item("iron_ingot");
    public static final class_1792 field_8624 = item("stripped_spruce_log");
    public static final class_1792 field_8634 = item("ender_pearl", 16);
    public static final class_1792 field_8646 = item("acacia_fence");
    public static final class_1792 field_8651 = block("acacia_planks", class_2246.field_10218);
    public static final class_1792 field_8652 = item("dark_oak_log");
    public static final class_1792 field_8653 = item("spruce_fence_gate");
    public static final class_1792 field_8658 = item("dark_oak_stairs");
    public static final class_1792 field_8660 = item("iron_boots", 1);
    public static final class_1792 field_8684 = item("spruce_log");
    public static final class_1792 field_8687 = item("emerald");
    public static final class_1792 field_8691 = item("oak_door");
    public static final class_1792 field_8701 = item("spruce_fence");
    public static final class_1792 field_8707 = item("spruce_pressure_plate");
    public static final class_1792 field_8713 = item("coal");
    public static final class_1792 field_8725 = item("redstone");
    public static final class_1792 field_8743 = item("iron_helmet", 1);
    public static final class_1792 field_8758 = item("acacia_door");
    public static final class_1792 field_8759 = item("lapis_lazuli");
    public static final class_1792 field_8767 = item("stripped_birch_log");
    public static final class_1792 field_8774 = item("birch_trapdoor");
    public static final class_1792 field_8779 = item("birch_pressure_plate");
    public static final class_1792 field_8780 = item("oak_button");
    public static final class_1792 field_8792 = item("oak_fence");
    public static final class_1792 field_8802 = sword("diamond_sword", 1561);
    public static final class_1792 field_8808 = item("stripped_dark_oak_log");
    /**
     * The torch is a class_1747 for the standing torch alone; Minecraft's torch item also places
     * the wall torch when a side face is clicked.
     */
    public static final class_1792 field_8810 = block("torch", class_2246.field_10336);
    public static final class_1792 field_8820 = item("acacia_log");
    public static final class_1792 field_8823 = item("jungle_fence");
    public static final class_1792 field_8842 = block("jungle_planks", class_2246.field_10334);
    public static final class_1792 field_8843 = item("birch_slab");
    public static final class_1792 field_8844 = item("dark_oak_trapdoor");
    public static final class_1792 field_8845 = sword("golden_sword", 32);
    public static final class_1792 field_8873 = item("chainmail_chestplate", 1);
    public static final class_1792 field_8874 = item("oak_fence_gate");
    public static final class_1792 field_8886 = item("dark_oak_pressure_plate");
    public static final class_1792 field_8887 = item("jungle_button");
    public static final class_1792 field_21981 = item("crimson_stem");
    public static final class_1792 field_21982 = item("warped_stem");
    public static final class_1792 field_21983 = item("stripped_crimson_stem");
    public static final class_1792 field_21984 = item("stripped_warped_stem");
    public static final class_1792 field_21985 = item("crimson_slab");
    public static final class_1792 field_21986 = item("warped_slab");
    public static final class_1792 field_21993 = item("crimson_pressure_plate");
    public static final class_1792 field_21994 = item("warped_pressure_plate");
    public static final class_1792 field_21995 = item("crimson_fence");
    public static final class_1792 field_21996 = item("warped_fence");
    public static final class_1792 field_21997 = item("crimson_fence_gate");
    public static final class_1792 field_21998 = item("warped_fence_gate");
    public static final class_1792 field_22002 = item("crimson_trapdoor");
    public static final class_1792 field_22003 = item("warped_trapdoor");
    public static final class_1792 field_22004 = item("crimson_button");
    public static final class_1792 field_22005 = item("warped_button");
    public static final class_1792 field_22006 = item("crimson_stairs");
    public static final class_1792 field_22007 = item("warped_stairs");
    public static final class_1792 field_22009 = item("warped_door");
    public static final class_1792 field_22010 = item("crimson_door");
    public static final class_1792 field_22022 = sword("netherite_sword", 2031);
    public static final class_1792 field_22031 = block("crimson_planks", class_2246.field_22126);
    public static final class_1792 field_22032 = block("warped_planks", class_2246.field_22127);
    public static final class_1792 field_27063 = item("amethyst_shard");
    public static final class_1792 field_33400 = item("raw_iron");
    public static final class_1792 field_33401 = item("raw_copper");
    public static final class_1792 field_37507 = block("mangrove_planks", class_2246.field_37577);
    public static final class_1792 field_37512 = item("mangrove_log");
    public static final class_1792 field_37515 = item("stripped_mangrove_log");
    public static final class_1792 field_37516 = item("mangrove_slab");
    public static final class_1792 field_37520 = item("mangrove_fence");
    public static final class_1792 field_37526 = item("mangrove_stairs");
    public static final class_1792 field_37527 = item("mangrove_pressure_plate");
    public static final class_1792 field_37528 = item("mangrove_door");
    public static final class_1792 field_37529 = item("mangrove_trapdoor");
    public static final class_1792 field_37530 = item("mangrove_button");
    public static final class_1792 field_37532 = item("mangrove_fence_gate");
    public static final class_1792 field_40213 = block("bamboo_planks", class_2246.field_40294);
    public static final class_1792 field_40216 = item("bamboo_slab");
    public static final class_1792 field_40218 = item("bamboo_fence");
    public static final class_1792 field_40219 = item("bamboo_stairs");
    public static final class_1792 field_40221 = item("bamboo_pressure_plate");
    public static final class_1792 field_40222 = item("bamboo_door");
    public static final class_1792 field_40223 = item("bamboo_button");
    public static final class_1792 field_40226 = item("bamboo_trapdoor");
    public static final class_1792 field_40227 = item("bamboo_fence_gate");
    public static final class_1792 field_41065 = item("stripped_bamboo_block");
    public static final class_1792 field_41066 = item("bamboo_block");
    public static final class_1792 field_42687 = block("cherry_planks", class_2246.field_42751);
    public static final class_1792 field_42692 = item("cherry_log");
    public static final class_1792 field_42693 = item("stripped_cherry_log");
    public static final class_1792 field_42697 = item("cherry_slab");
    public static final class_1792 field_42698 = item("cherry_fence");
    public static final class_1792 field_42700 = item("cherry_stairs");
    public static final class_1792 field_42701 = item("cherry_button");
    public static final class_1792 field_42702 = item("cherry_trapdoor");
    public static final class_1792 field_42703 = item("cherry_fence_gate");
    public static final class_1792 field_42704 = item("cherry_pressure_plate");
    public static final class_1792 field_42705 = item("cherry_door");

    static {
        // Block items without a field of their own, reachable by id (e.g. "give stone").
        block("stone", class_2246.field_10340);
        block("deepslate", class_2246.field_28888);
        block("cobbled_deepslate", class_2246.field_29031);
        block("coal_ore", class_2246.field_10418);
        block("iron_ore", class_2246.field_10212);
        block("copper_ore", class_2246.field_27120);
        block("gold_ore", class_2246.field_10571);
        block("redstone_ore", class_2246.field_10080);
        block("emerald_ore", class_2246.field_10013);
        block("lapis_ore", class_2246.field_10090);
        block("diamond_ore", class_2246.field_10442);
        block("deepslate_coal_ore", class_2246.field_29219);
        block("deepslate_iron_ore", class_2246.field_29027);
        block("deepslate_copper_ore", class_2246.field_29221);
        block("deepslate_gold_ore", class_2246.field_29026);
        block("deepslate_redstone_ore", class_2246.field_29030);
        block("deepslate_emerald_ore", class_2246.field_29220);
        block("deepslate_lapis_ore", class_2246.field_29028);
        block("deepslate_diamond_ore", class_2246.field_29029);
        block("chest", class_2246.field_10034);
        block("barrel", class_2246.field_16328);
        block("campfire", class_2246.field_17350);
        block("furnace", class_2246.field_10181);
        block("crafting_table", class_2246.field_9980);
        block("rail", class_2246.field_10167);
    }

    private class_1802() {
    }

    private static class_1792 item(String name) {
        return item(name, 64);
    }

    private static class_1792 item(String name, int maxCount) {
        return register(name, new class_1792.class_1793().method_7889(maxCount), null);
    }

    private static class_1792 sword(String name, int maxDamage) {
        return register(name, new class_1792.class_1793().maxDamage(maxDamage), null);
    }

    private static class_1792 block(String name, class_2248 block) {
        return register(name, new class_1792.class_1793(), block);
    }

    private static class_1792 register(String name, class_1792.class_1793 settings, class_2248 block) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name));
        settings.method_63686(key);
        return class_2378.method_39197(class_7923.field_41178, key, block == null ? new class_1792(settings) : new class_1747(block, settings));
    }
}

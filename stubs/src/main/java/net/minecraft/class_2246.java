// Plain stand-in for Minecraft's class_2246 (Blocks): the vanilla blocks the mod uses, for running the mod outside the game.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_2246 {
    /**
     * Every block here except the chest and the barrel is a plain block with no state properties
     * and no strength set. Minecraft differs: air is an air block, water and lava are fluid
     * blocks, the ores drop experience, the furnace has facing and lit properties, and stone has
     * strength 1.5. Water and lava also get the stone sound group here.
     */
    public static final class_2248 field_10124 = register("air", class_2498.field_11544);
    public static final class_2248 field_10382 = register("water", class_2498.field_11544);
    public static final class_2248 field_10164 = register("lava", class_2498.field_11544);
    public static final class_2248 field_10340 = register("stone", class_2498.field_11544);
    public static final class_2248 field_28888 = register("deepslate", class_2498.field_11544);
    public static final class_2248 field_29031 = register("cobbled_deepslate", class_2498.field_11544);
    public static final class_2248 field_10418 = register("coal_ore", class_2498.field_11544);
    public static final class_2248 field_10212 = register("iron_ore", class_2498.field_11544);
    public static final class_2248 field_27120 = register("copper_ore", class_2498.field_11544);
    public static final class_2248 field_10571 = register("gold_ore", class_2498.field_11544);
    public static final class_2248 field_10080 = register("redstone_ore", class_2498.field_11544);
    public static final class_2248 field_10013 = register("emerald_ore", class_2498.field_11544);
    public static final class_2248 field_10090 = register("lapis_ore", class_2498.field_11544);
    public static final class_2248 field_10442 = register("diamond_ore", class_2498.field_11544);
    public static final class_2248 field_29219 = register("deepslate_coal_ore", class_2498.field_11544);
    public static final class_2248 field_29027 = register("deepslate_iron_ore", class_2498.field_11544);
    public static final class_2248 field_29221 = register("deepslate_copper_ore", class_2498.field_11544);
    public static final class_2248 field_29026 = register("deepslate_gold_ore", class_2498.field_11544);
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", class_2498.field_11544);
    public static final class_2248 field_29220 = register("deepslate_emerald_ore", class_2498.field_11544);
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", class_2498.field_11544);
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", class_2498.field_11544);
    public static final class_2248 field_10161 = register("oak_planks", class_2498.field_11547);
    public static final class_2248 field_9975 = register("spruce_planks", class_2498.field_11547);
    public static final class_2248 field_10148 = register("birch_planks", class_2498.field_11547);
    public static final class_2248 field_10334 = register("jungle_planks", class_2498.field_11547);
    public static final class_2248 field_10218 = register("acacia_planks", class_2498.field_11547);
    public static final class_2248 field_10075 = register("dark_oak_planks", class_2498.field_11547);
    public static final class_2248 field_37577 = register("mangrove_planks", class_2498.field_11547);
    public static final class_2248 field_42751 = register("cherry_planks", class_2498.field_11547);
    public static final class_2248 field_40294 = register("bamboo_planks", class_2498.field_11547);
    public static final class_2248 field_22126 = register("crimson_planks", class_2498.field_11547);
    public static final class_2248 field_22127 = register("warped_planks", class_2498.field_11547);
    public static final class_2248 field_9980 = register("crafting_table", class_2498.field_11547);
    public static final class_2248 field_10181 = register("furnace", class_2498.field_11544);
    public static final class_2248 field_10336 = register("torch", class_2498.field_11547);
    public static final class_2248 field_17350 = register("campfire", class_2498.field_11547);
    public static final class_2248 field_10167 = register("rail", class_2498.field_11533);
    public static final class_2248 field_10034 = register("chest",
            new class_2281(class_4970.class_2251.method_9637().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16328 = register("barrel",
            new Barrel(class_4970.class_2251.method_9637().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));

    private class_2246() {
    }

    private static class_2248 register(String name, class_2498 sounds) {
        return register(name, new class_2248(class_4970.class_2251.method_9637().method_9626(sounds)));
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }

    /** The barrel: a block with a 27-slot block entity whose contents drop when it is replaced. */
    private static final class Barrel extends class_2237 {
        private static final MapCodec<Barrel> CODEC = method_54094(Barrel::new);

        /**
         * This barrel has no facing or open property, unlike Minecraft's barrel, so its only state
         * is the default one.
         */
        Barrel(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        protected MapCodec<? extends class_2237> method_53969() {
            return CODEC;
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return class_2591.field_16411.instantiate(pos, state);
        }

        @Override
        protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
            if (!world.method_8320(pos).method_27852(this) && world.method_8321(pos) instanceof class_1263 inventory) {
                class_1264.method_5451(world, pos, inventory);
            }
        }
    }
}

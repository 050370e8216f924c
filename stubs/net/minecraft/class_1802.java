// Stand-in for Minecraft's Items (class_1802): only the items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8118 = planks("oak_planks");
    public static final class_1792 field_8113 = planks("spruce_planks");
    public static final class_1792 field_8191 = planks("birch_planks");
    public static final class_1792 field_8842 = planks("jungle_planks");
    public static final class_1792 field_8651 = planks("acacia_planks");
    public static final class_1792 field_8404 = planks("dark_oak_planks");
    public static final class_1792 field_37507 = planks("mangrove_planks");
    public static final class_1792 field_42687 = planks("cherry_planks");
    public static final class_1792 field_40213 = planks("bamboo_planks");
    public static final class_1792 field_22031 = planks("crimson_planks");
    public static final class_1792 field_22032 = planks("warped_planks");
    public static final class_1792 field_20390 = register("bricks");
    public static final class_1792 field_20412 = register("cobblestone");
    public static final class_1792 field_20391 = register("stone");
    public static final class_1792 field_20407 = register("andesite");
    public static final class_1792 field_20401 = register("diorite");
    public static final class_1792 field_20394 = register("granite");
    public static final class_1792 field_8320 = register("oak_slab");
    public static final class_1792 field_8212 = register("oak_stairs");
    public static final class_1792 field_8663 = register("brick_stairs");

    private static class_1792 register(String id) {
        // Each item here is a plain item with default settings, not a block item as in Minecraft.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793()));
    }

    /**
     * The planks tag is filled here as each item registers, while Minecraft loads tag contents
     * from data files.
     */
    private static class_1792 planks(String id) {
        class_1792 item = register(id);
        class_3489.field_15537.values.add(item);
        return item;
    }
}

// Stand-in for Minecraft's Item (class_1792) and its Settings: stack size, food, use and eating.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        food = settings.food;
    }

    public class_1792 asItem() { return this; }

    public int getMaxCount() { return maxCount; }

    /** A food starts being eaten, if the user is hungry or it can always be eaten; other items do nothing. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (food == null) return class_1271.method_22430(stack);
        if (!food.alwaysEdible() && user.foodLevel >= 20) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (food != null && user instanceof class_1657 player) {
            player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
            if (!player.method_7337()) stack.method_7934(1);
        }
        return stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) { return food != null ? 32 : 0; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        private int maxCount = 64;
        private class_4174 food;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}

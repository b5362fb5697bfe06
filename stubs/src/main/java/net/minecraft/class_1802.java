// Stand-in for Minecraft 1.20.1's Items (class_1802): the items VitalWane names; not the game's code.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = item();  // AIR
    /**
     * Honey, the stews and soups, and milk only shrink their stack when finished here, where the
     * game hands back the empty bottle, bowl or bucket.
     */
    public static final class_1792 field_20417 = food(); // HONEY_BOTTLE
    /**
     * Cake is edible in the hand here; in the game the cake item places a block and is eaten only
     * once placed.
     */
    public static final class_1792 field_17534 = food(); // CAKE
    public static final class_1792 field_8267 = item();  // LEATHER_HELMET
    public static final class_1792 field_8577 = item();  // LEATHER_CHESTPLATE
    public static final class_1792 field_8570 = item();  // LEATHER_LEGGINGS
    public static final class_1792 field_8370 = item();  // LEATHER_BOOTS
    public static final class_1792 field_8283 = item();  // CHAINMAIL_HELMET
    public static final class_1792 field_8873 = item();  // CHAINMAIL_CHESTPLATE
    public static final class_1792 field_8218 = item();  // CHAINMAIL_LEGGINGS
    public static final class_1792 field_8313 = item();  // CHAINMAIL_BOOTS
    public static final class_1792 field_8862 = item();  // GOLDEN_HELMET
    public static final class_1792 field_8678 = item();  // GOLDEN_CHESTPLATE
    public static final class_1792 field_8416 = item();  // GOLDEN_LEGGINGS
    public static final class_1792 field_8753 = item();  // GOLDEN_BOOTS
    public static final class_1792 field_8176 = food();  // COOKED_BEEF
    public static final class_1792 field_8261 = food();  // COOKED_PORKCHOP
    public static final class_1792 field_8544 = food();  // COOKED_CHICKEN
    public static final class_1792 field_8752 = food();  // COOKED_RABBIT
    public static final class_1792 field_8347 = food();  // COOKED_MUTTON
    public static final class_1792 field_8373 = food();  // COOKED_COD
    public static final class_1792 field_8509 = food();  // COOKED_SALMON
    public static final class_1792 field_8512 = food();  // BAKED_POTATO
    public static final class_1792 field_8229 = food();  // BREAD
    public static final class_1792 field_8423 = food();  // COOKIE
    public static final class_1792 field_8741 = food();  // PUMPKIN_PIE
    public static final class_1792 field_8208 = food();  // MUSHROOM_STEW
    public static final class_1792 field_8308 = food();  // RABBIT_STEW
    public static final class_1792 field_8515 = food();  // BEETROOT_SOUP
    public static final class_1792 field_8071 = food();  // GOLDEN_CARROT
    public static final class_1792 field_8463 = food();  // GOLDEN_APPLE
    public static final class_1792 field_8894 = item();  // BLAZE_ROD
    public static final class_1792 field_8574 = new class_1812(new class_1792.class_1793()); // POTION
    public static final class_1792 field_8557 = item();  // CLOCK
    public static final class_1792 APPLE = food();
    public static final class_1792 MILK_BUCKET = new class_1805(new class_1792.class_1793());

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }

    private static class_1792 food() {
        return new class_1792(new class_1792.class_1793().food());
    }
}

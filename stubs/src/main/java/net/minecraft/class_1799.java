// Stand-in for Minecraft's item stack (class_1799): an item name and its wear.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", 0);

    private final String item;
    private final int maxDamage;
    private int damage;

    public class_1799(String item, int maxDamage) {
        this.item = item;
        this.maxDamage = maxDamage;
    }

    public String getItem() {
        return item;
    }

    /**
     * Only EMPTY counts; Minecraft also treats any air stack or zero count as empty.
     */
    public boolean method_7960() {
        return this == EMPTY;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }
}

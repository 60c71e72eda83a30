// Plain stand-in for Minecraft's class_1324 (EntityAttributeInstance), for running the mod outside the game.
package net.minecraft;

/** An entity's value of one attribute: a base value with no modifiers. */
public class class_1324 {
    private final class_1320 attribute;
    private double base;

    public class_1324(class_1320 attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public double method_6201() { return base; }
    public void method_6192(double value) { base = value; }
    public double method_6194() { return base; }

    @Override
    public String toString() {
        return attribute + "=" + base;
    }
}

// Stand-in for Minecraft's title screen (class_442).
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }

    /**
     * Adds no buttons, unlike Minecraft's title screen.
     */
    @Override
    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25300(field_22793, field_22785.string(), field_22789 / 2, 60, 0xFFFFFFFF);
    }
}

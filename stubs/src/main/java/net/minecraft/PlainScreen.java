// Stand-in for Minecraft's simple menu screens: shows its title and goes back to its parent on close.
package net.minecraft;

class PlainScreen extends class_437 {
    private final class_437 parent;

    PlainScreen(String title, class_437 parent) {
        super(class_2561.method_43470(title));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
        context.method_25300(field_22793, field_22785.string(), field_22789 / 2, 20, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}

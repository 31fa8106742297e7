// Stand-in for Minecraft's world selection (class_526): it joins a stand-in world at once, which
// gives the client a local player and closes the screen.
package net.minecraft;

public class class_526 extends PlainScreen {
    public class_526(class_437 parent) {
        super("Select World", parent);
    }

    @Override
    protected void method_25426() {
        field_22787.field_1724 = new class_746();
        field_22787.method_1507(null);
    }
}

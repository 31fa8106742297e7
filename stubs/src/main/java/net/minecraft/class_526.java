// Stand-in for Minecraft's world selection (class_526): it joins a stand-in world at once, which
// gives the client a local player in some armour and closes the screen.
package net.minecraft;

public class class_526 extends PlainScreen {
    public class_526(class_437 parent) {
        super("Select World", parent);
    }

    @Override
    protected void method_25426() {
        class_746 player = new class_746();
        class_1799 chestplate = new class_1799("iron_chestplate", 240);
        chestplate.setDamage(60);
        player.equip(class_1304.field_6174, chestplate);
        player.equip(class_1304.field_6169, new class_1799("leather_helmet", 55));
        field_22787.field_1724 = player;
        field_22787.method_1507(null);
    }
}

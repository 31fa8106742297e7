// Stand-in for Minecraft's screen (class_437): size, text renderer, client, buttons and clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            button.render(context, field_22793, mouseX, mouseY);
        }
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    /**
     * doubled is ignored and only buttons are hit-tested; Minecraft's screens pass clicks to every
     * child element and track focus.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_4185 button : buttons) {
            if (button.isMouseOver(click.comp_4798(), click.comp_4799())) {
                button.press();
                return true;
            }
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}

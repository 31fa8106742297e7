/*
 * Draws a full-screen menu with a left panel, a greeting built from method_1548().method_1676(),
 * and five text buttons. drawMenuButton and method_25402 use the same geometry: x at 30, rows at y
 * 140, 170, 200, 230 and 280, each 120 wide and 20 tall. A click on a row passes a new screen to
 * method_1507 (class_526, class_500, ClickGUI or class_429, most of them given this menu). A click
 * on the last row calls method_1490 instead.
 */
package com.vellenor.client.gui;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public class CustomMainMenu extends class_437 {
    private static final int ACCENT = 0xFF00EAD3;

    public CustomMainMenu() {
        super(class_2561.method_43470("ONClient Hub"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Dark background
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF0A0A0F);
        // Full screen gradient overlay
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x3300EAD3, 0x00000000);

        // Sidebar style menu
        int panelW = 200;
        context.method_25294(0, 0, panelW, this.field_22790, 0x15FFFFFF); // Translucent panel
        context.method_25294(panelW - 1, 0, panelW, this.field_22790, 0x20FFFFFF);

        context.method_25303(this.field_22793, "ONCLIENT HUB", 30, 40, ACCENT);
        context.method_25294(30, 52, 60, 53, ACCENT); // Underline

        // Welcome/User info
        context.method_25303(this.field_22793, "Welcome back,", 30, 80, 0xFFAAAAAA);
        context.method_25303(this.field_22793, this.field_22787.method_1548().method_1676(), 30, 92, 0xFFFFFFFF);

        // Buttons
        int btnY = 140;
        // Button rows are 30 pixels apart, with a 50 pixel gap before QUIT at 280.
        drawMenuButton(context, "SINGLEPLAYER", 30, btnY, mouseX, mouseY);
        drawMenuButton(context, "MULTIPLAYER", 30, btnY + 30, mouseX, mouseY);
        drawMenuButton(context, "MANAGEMENT", 30, btnY + 60, mouseX, mouseY);
        drawMenuButton(context, "OPTIONS", 30, btnY + 90, mouseX, mouseY);
        drawMenuButton(context, "QUIT", 30, btnY + 140, mouseX, mouseY);

        context.method_25303(this.field_22793, "v1.21.11 | MC 1.21.11", this.field_22789 - 110, this.field_22790 - 20, 0xFF444444);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawMenuButton(class_332 ctx, String text, int x, int y, int mx, int my) {
        // The hover box is 120 by 20 from the text's top-left corner whatever the text width,
        // matching the click areas in method_25402.
        boolean hovered = mx >= x && mx <= x + 120 && my >= y && my <= y + 20;
        int color = hovered ? ACCENT : 0xFFBBBBBB;
        if (hovered) {
            // The indicator is a 2 pixel wide, 10 pixel tall bar, 3 to 5 pixels left of the text.
            ctx.method_25294(x - 5, y, x - 3, y + 10, ACCENT); // Hover indicator
        }
        ctx.method_25303(this.field_22793, text, x, y, color);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean button) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int btnY = 140;
        // Rows are tested top to bottom with else-if, so at most one action runs per click.
        if (isHovered(mouseX, mouseY, 30, btnY, 120, 20)) {
            this.field_22787.method_1507(new class_526(this));
        } else if (isHovered(mouseX, mouseY, 30, btnY + 30, 120, 20)) {
            this.field_22787.method_1507(new class_500(this));
        } else if (isHovered(mouseX, mouseY, 30, btnY + 60, 120, 20)) {
            this.field_22787.method_1507(new ClickGUI());
        } else if (isHovered(mouseX, mouseY, 30, btnY + 90, 120, 20)) {
            this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
        } else if (isHovered(mouseX, mouseY, 30, btnY + 140, 120, 20)) {
            this.field_22787.method_1490();
        }
        // The superclass still receives every click, including those that hit a row.
        return super.method_25402(click, button);
    }

    private boolean isHovered(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    // The hub cannot be closed
    @Override
    public void method_25419() {
    }
}

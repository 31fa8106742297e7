/*
 * Draws a centred 480x320 panel with a category sidebar and the module cards of the selected
 * category, and handles clicks on both. filteredModules caches the selected category's modules. It
 * is refilled in method_25426 and whenever a category is clicked. Rendering and click handling
 * walk it with the same offsets, so the layout numbers in both must change together.
 */
package com.vellenor.client.gui;

import com.vellenor.client.ONClient;
import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ClickGUI extends class_437 {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 320;
    private static final int SIDEBAR_WIDTH = 110;
    private static final int ACCENT = 0xFF00EAD3;
    
    /**
     * x and y are the panel's top-left corner, computed in method_25426; for example, an 854 by
     * 480 size gives x = 187 and y = 80.
     */
    private int x, y;
    /**
     * Each new ClickGUI starts on RENDER because this is an instance field.
     */
    private Category selectedCategory = Category.RENDER;
    private final List<Module> filteredModules = new ArrayList<>();

    public ClickGUI() {
        super(class_2561.method_43470("ONClient"));
    }

    @Override
    protected void method_25426() {
        this.x = (this.field_22789 - WIDTH) / 2;
        this.y = (this.field_22790 - HEIGHT) / 2;
        updateFilteredModules();
    }

    private void updateFilteredModules() {
        filteredModules.clear();
        filteredModules.addAll(ONClient.getInstance().getModuleManager().getModulesByCategory(selectedCategory));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background dim
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x88050505);

        // Main frame
        drawStyledRect(context, x, y, WIDTH, HEIGHT, 0xEE0A0A0F, 0x40FFFFFF);
        
        // Sidebar
        context.method_25294(x, y, x + SIDEBAR_WIDTH, y + HEIGHT, 0x30FFFFFF);
        context.method_25294(x + SIDEBAR_WIDTH - 1, y, x + SIDEBAR_WIDTH, y + HEIGHT, 0x20FFFFFF);
        
        // Logo
        context.method_25303(this.field_22793, "ONCLIENT", x + 15, y + 15, ACCENT);

        // Categories
        int catY = y + 50;
        // Category rows start 50 pixels below the panel top, step 25 pixels, and are drawn 20
        // tall.
        for (Category cat : Category.values()) {
            boolean isSelected = cat == selectedCategory;
            if (isSelected) {
                context.method_25294(x, catY, x + 2, catY + 20, ACCENT);
                context.method_25294(x + 2, catY, x + SIDEBAR_WIDTH, catY + 20, 0x15FFFFFF);
            }
            context.method_25303(this.field_22793, cat.getDisplayName(), x + 15, catY + 6, isSelected ? 0xFFFFFFFF : 0xFFAAAAAA);
            catY += 25;
        }

        // Content Area
        int contentX = x + SIDEBAR_WIDTH + 20;
        int contentY = y + 50;
        
        renderModules(context, contentX, contentY, mouseX, mouseY);

        // Version label
        context.method_25303(this.field_22793, "v1.21.11", x + WIDTH - 45, y + HEIGHT - 15, 0xFF444444);
    }

    private void renderModules(class_332 context, int modX, int modY, int mouseX, int mouseY) {
        for (Module mod : filteredModules) {
            // The fixed hover width of 330 matches the card, which runs from x + 130 to x + WIDTH
            // - 20. Enabled cards keep the accent tint whether or not they are hovered.
            boolean hovered = isHovering(mouseX, mouseY, modX, modY, 330, 26);
            
            // Module Card
            context.method_25294(modX, modY, x + WIDTH - 20, modY + 26, 
                mod.isEnabled() ? 0x2500EAD3 : (hovered ? 0x15FFFFFF : 0x08FFFFFF));
            
            context.method_25303(this.field_22793, mod.getName(), modX + 10, modY + 9, mod.isEnabled() ? 0xFFFFFFFF : 0xFFBBBBBB);
            
            // Cards are 26 tall with a 32 pixel step, leaving a 6 pixel gap between them.
            modY += 32;
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean button) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        
        // Category selection
        int catY = y + 50;
        for (Category cat : Category.values()) {
            // Click areas are 22 tall against the 25 pixel step, so a click in the gap between
            // rows selects no category.
            if (isHovering(mouseX, mouseY, x, catY, SIDEBAR_WIDTH, 22)) {
                selectedCategory = cat;
                updateFilteredModules();
                // Returning true keeps the click from reaching the module cards or the superclass.
                return true;
            }
            catY += 25;
        }

        // Module toggling
        int modX = x + SIDEBAR_WIDTH + 20;
        int modY = y + 50;
        for (Module mod : filteredModules) {
            if (isHovering(mouseX, mouseY, modX, modY, 330, 26)) {
                // The first card under the pointer is toggled and the click is consumed; any other
                // click goes to the superclass.
                mod.toggle();
                return true;
            }
            modY += 32;
        }

        return super.method_25402(click, button);
    }

    private boolean isHovering(double mx, double my, int x, int y, int w, int h) {
        // All bounds are inclusive, so a point exactly on x + w or y + h counts as inside.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private void drawStyledRect(class_332 ctx, int x, int y, int w, int h, int bg, int border) {
        ctx.method_25294(x, y, x + w, y + h, bg);
        drawBorder(ctx, x, y, x + w, y + h, border);
    }

    /**
     * Four 1-pixel strips are drawn along the inside edges, so the border overlaps the fill drawn
     * by drawStyledRect.
     */
    private void drawBorder(class_332 ctx, int x1, int y1, int x2, int y2, int color) {
        ctx.method_25294(x1, y1, x2, y1 + 1, color);
        ctx.method_25294(x1, y2 - 1, x2, y2, color);
        ctx.method_25294(x1, y1, x1 + 1, y2, color);
        ctx.method_25294(x2 - 1, y1, x2, y2, color);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}

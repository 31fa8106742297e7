package com.vellenor.client.module.render;

import com.vellenor.client.gui.CapeEditorScreen;
import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

public class Cape extends Module {

    public Cape() {
        super("Cape", "Toggles your custom drawn cape", Category.RENDER, -1);
    }

    /**
     * Every enable opens CapeEditorScreen, after super.onEnable() has run.
     */
    @Override
    public void onEnable() {
        super.onEnable();
        // Open the editor screen immediately when the module is enabled
        mc.method_1507(new CapeEditorScreen());
    }
}

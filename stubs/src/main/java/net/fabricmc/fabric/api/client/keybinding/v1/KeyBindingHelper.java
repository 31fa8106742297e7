// Stand-in for Fabric API's key binding registry; the stand-in game knows every binding it creates.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        return binding;
    }

    public static int getBoundKeyOf(class_304 binding) {
        return binding.boundKey();
    }
}

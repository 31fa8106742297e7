/*
 * At the start of method_25426 on class_442, replaces the current screen with a new CustomMainMenu
 * through method_1507 of the method_1551 instance.
 */
package com.vellenor.client.mixin;

import com.vellenor.client.gui.CustomMainMenu;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin {
    /**
     * The hook does not cancel, so the rest of method_25426 still runs after the screen switch.
     */
    @Inject(method = "method_25426", at = @At("HEAD"))
    private void onInit(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client != null) {
            client.method_1507(new CustomMainMenu());
        }
    }
}

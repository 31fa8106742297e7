/*
 * Multiplies a double local in method_1606 of class_312 by the Zoom module's sensitivity
 * multiplier at the moment it is stored. Ordinal 2 selects the third double local stored there.
 */
package com.vellenor.client.mixin;

import com.vellenor.client.ONClient;
import com.vellenor.client.module.render.Zoom;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_312.class)
public class MouseMixin {

    @ModifyVariable(method = "method_1606", at = @At("STORE"), ordinal = 2)
    private double onUpdateMouse(double original) {
        ONClient client = ONClient.getInstance();
        if (client == null) return original;
        
        Zoom zoom = client.getModuleManager().getModule(Zoom.class);
        if (zoom != null) {
            // At zoom factor 4 the multiplier is 0.25, so a stored 8.0 becomes 2.0. When not
            // zooming the multiplier is 1.0 and the value is unchanged.
            return original * zoom.getSensitivityMultiplier();
        }
        return original;
    }
}

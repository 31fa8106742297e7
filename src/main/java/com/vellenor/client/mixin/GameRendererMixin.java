/*
 * Divides the value returned by method_3196 of class_757 by the Zoom module's animated factor, so
 * a factor of 4 turns 70 into 17.5. getAnimatedZoom is called on every invocation, and each call
 * also moves the module's currentZoom toward its target.
 */
package com.vellenor.client.mixin;

import com.vellenor.client.ONClient;
import com.vellenor.client.module.render.Zoom;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void onGetFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        ONClient client = ONClient.getInstance();
        if (client == null) return;

        Zoom zoom = client.getModuleManager().getModule(Zoom.class);
        if (zoom != null) {
            float animZoom = zoom.getAnimatedZoom(tickDelta);
            // The 1.001 threshold skips the division once the animation has settled at 1, so the
            // original value is returned exactly.
            if (animZoom > 1.001f) {
                float originalFov = cir.getReturnValue();
                cir.setReturnValue(originalFov / animZoom);
            }
        }
    }
}

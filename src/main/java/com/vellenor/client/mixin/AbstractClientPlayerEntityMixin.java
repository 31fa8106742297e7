/*
 * Rewrites the class_8685 value returned by method_52814 of class_742 so the local player shows a
 * custom cape. The hook runs after the original result is built. If the Cape module is enabled and
 * CapeManager holds an image, it swaps in a new record whose second and third components are the
 * CapeManager texture asset, keeping the other three. In every other case the original value is
 * returned.
 */
package com.vellenor.client.mixin;

import com.vellenor.client.ONClient;
import com.vellenor.client.cape.CapeManager;
import com.vellenor.client.module.render.Cape;

import net.minecraft.class_12079;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_742.class)
public class AbstractClientPlayerEntityMixin {

    @Inject(method = "method_52814", at = @At("RETURN"), cancellable = true)
    private void onGetSkin(CallbackInfoReturnable<class_8685> cir) {
        // Only replace the skin textures for the local player
        if (((Object) this) != class_310.method_1551().field_1724) return;

        ONClient client = ONClient.getInstance();

        Cape capeModule = client.getModuleManager().getModule(Cape.class);
        // If the module lookup returns null, or the module is disabled, the original record stays.
        if (capeModule == null || !capeModule.isEnabled()) return;

        // Check if we have an image to use
        if (CapeManager.getCapeImage() == null) return;

        // Override the cape texture path
        class_8685 original = cir.getReturnValue();
        class_12079.class_12081 customCape = CapeManager.getCapeTextureAsset();

        // The same asset fills both cape slots, so the custom image also appears wherever the
        // third component is used.
        class_8685 modified = new class_8685(
            original.comp_1626(),                      // texture (skin)
            customCape,                                // cape texture
            customCape,                                // elytra texture
            original.comp_1629(),                      // model
            original.comp_1630()                       // secure
        );

        cir.setReturnValue(modified);
    }
}

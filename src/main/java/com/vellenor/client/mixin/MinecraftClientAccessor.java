/*
 * Generates a setter for field_1726 on class_310. @Mutable lets the setter assign that field even
 * if it is declared final.
 */
package com.vellenor.client.mixin;

import net.minecraft.class_310;
import net.minecraft.class_320;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_310.class)
public interface MinecraftClientAccessor {
    @Accessor("field_1726")
    @Mutable
    void setSession(class_320 session);
}

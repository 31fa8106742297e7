/*
 * Generates a setter that writes field_37868 of class_7172 directly, bypassing the class's own
 * methods.
 */
package com.vellenor.client.mixin;

import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7172.class)
public interface SimpleOptionAccessor<T> {
    @Accessor("field_37868")
    void on_setValue(T value);
}

/*
 * Cancels method_62168 of class_9955 at its head while hideEnvironment is true; with require = 0,
 * a missing target leaves this unapplied instead of failing.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_9955;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9955.class)
public class CloudRendererMixin {
    @Inject(method = "method_62168", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$skipClouds(CallbackInfo ci) {
        if (SyreNorState.hideEnvironment) {
            ci.cancel();
        }
    }
}

/*
 * Cancels both method_62320 and method_62319 of class_9976 at their heads while hideEnvironment is
 * true. This is the same flag CloudRendererMixin reads, so a single toggle affects all three. Each
 * injection has its own require = 0, so either one can be absent without affecting the other.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_9976;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9976.class)
public class WeatherRenderingMixin {
    // hideEnvironment an ca mua roi lan hat mua.
    @Inject(method = "method_62320", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$skipPrecipitation(CallbackInfo ci) {
        if (SyreNorState.hideEnvironment) {
            ci.cancel();
        }
    }

    @Inject(method = "method_62319", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$skipWeatherParticles(CallbackInfo ci) {
        if (SyreNorState.hideEnvironment) {
            ci.cancel();
        }
    }
}

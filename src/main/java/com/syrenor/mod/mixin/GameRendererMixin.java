/*
 * Stops method_3192 of class_757 before its body runs whenever zeroFps is true; zeroFpsStyle is
 * never read here, so both styles behave alike.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {
    // Che do 0 FPS: bo qua toan bo lan render khung hinh.
    @Inject(method = "method_3192", at = @At("HEAD"), cancellable = true)
    private void syrenor$skipRender(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
        if (SyreNorState.zeroFps) {
            ci.cancel();
        }
    }
}

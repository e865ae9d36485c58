/*
 * Cancels class_702.method_3058 at its start whenever SyreNorState.hideParticles is set, so the
 * method body never runs; require = 0 lets the mixin load even if that method cannot be matched.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public class ParticleManagerMixin {
    // hideParticles: particle khong duoc them vao.
    @Inject(method = "method_3058", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$hideParticles(CallbackInfo ci) {
        // The flag is read on every call, so a toggle takes effect from the very next call.
        if (SyreNorState.hideParticles) {
            // Cancelling at HEAD is legal only because the injection is declared cancellable.
            ci.cancel();
        }
    }
}

/*
 * While SyreNorState.muteSound is set, class_1144.method_4873 returns
 * class_1140.class_11518.field_60956 at its start instead of running its body; require = 0
 * tolerates the target method being absent.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_1140;
import net.minecraft.class_1144;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1144.class)
public class SoundManagerMixin {
    // muteSound: am thanh khong duoc phat.
    @Inject(method = "method_4873", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$muteSound(CallbackInfoReturnable<class_1140.class_11518> cir) {
        if (SyreNorState.muteSound) {
            // On a cancellable CallbackInfoReturnable, setReturnValue also cancels, so the method
            // returns this value without running any further.
            cir.setReturnValue(class_1140.class_11518.field_60956);
        }
    }
}

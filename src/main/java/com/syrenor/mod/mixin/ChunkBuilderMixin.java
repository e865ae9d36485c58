/*
 * Cancels method_3627 of class_846 at its start whenever skipChunkRender is true, so its body does
 * not run; when the flag is false, the method runs unchanged.
 */
package com.syrenor.mod.mixin;

import com.syrenor.mod.SyreNorState;

import net.minecraft.class_846;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_846.class)
public class ChunkBuilderMixin {
    // `require = 0`: bo qua inject neu khong tim thay phuong thuc dich.
    @Inject(method = "method_3627", at = @At("HEAD"), cancellable = true, require = 0)
    private void syrenor$skipRebuild(CallbackInfo ci) {
        if (SyreNorState.skipChunkRender) {
            ci.cancel();
        }
    }
}

package com.syrenor.mod;

import net.fabricmc.api.ModInitializer;

/**
 * Does nothing on either side; state loading, keys and tick polling start in SyreNorClient.
 */
public class SyreNorMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // Logic tai su dung chay o client; initializer khong can lam gi.
    }
}

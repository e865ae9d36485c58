// Stand-in for Fabric Loader's API: the config folder of the launched game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.launch.Launcher;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Launcher.gameDir.resolve("config");
    }

    Path getConfigDir();
}

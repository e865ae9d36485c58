package com.syrenor.mod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Trang thai bat/tat cua tung toggle. Cac mixin doc truc tiep cac field nay
 * trong luc render, nen moi field dung volatile de thay doi tu keybind co
 * hieu luc ngay, khong can khoa. Trang thai duoc luu vao file properties
 * trong thu muc config.
 */
public final class SyreNorState {
    /**
     * All toggles default to false, so a missing file or a missing key means everything is off.
     */
    public static volatile boolean muteSound = false;
    public static volatile boolean skipChunkRender = false;
    public static volatile boolean hideParticles = false;
    public static volatile boolean hideEnvironment = false;
    public static volatile boolean zeroFps = false;

    // Kieu hien cua che do 0 FPS: "FREEZE" hoac "BLACK".
    public static volatile String zeroFpsStyle = "FREEZE";

    private static final String FILE_NAME = "syrenor.properties";

    private SyreNorState() {
    }

    /**
     * Doc trang thai tu file config; neu file chua co thi ghi file mac dinh.
     * Loi doc file bi bo qua.
     */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        // On first run this writes the current defaults so the file exists for hand editing;
        // fields keep their initial values.
        if (!Files.exists(path)) {
            save();
            return;
        }
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            // If reading fails here, no field has been assigned yet, so all keep their previous
            // values.
            p.load(in);
            // A key missing from the file falls back to its default. parseBoolean gives true only
            // for "true", ignoring case, and false for anything else.
            muteSound = Boolean.parseBoolean(p.getProperty("muteSound", "false"));
            skipChunkRender = Boolean.parseBoolean(p.getProperty("skipChunkRender", "false"));
            hideParticles = Boolean.parseBoolean(p.getProperty("hideParticles", "false"));
            hideEnvironment = Boolean.parseBoolean(p.getProperty("hideEnvironment", "false"));
            zeroFps = Boolean.parseBoolean(p.getProperty("zeroFps", "false"));
            // Stored as read, unchecked; the style key later turns any value other than "FREEZE"
            // into "FREEZE".
            zeroFpsStyle = p.getProperty("zeroFpsStyle", "FREEZE");
        } catch (IOException e) {
        }
    }

    /**
     * Ghi trang thai hien tai ra file config. Loi ghi file bi bo qua.
     */
    public static void save() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        Properties p = new Properties();
        p.setProperty("muteSound", String.valueOf(muteSound));
        p.setProperty("skipChunkRender", String.valueOf(skipChunkRender));
        p.setProperty("hideParticles", String.valueOf(hideParticles));
        p.setProperty("hideEnvironment", String.valueOf(hideEnvironment));
        p.setProperty("zeroFps", String.valueOf(zeroFps));
        p.setProperty("zeroFpsStyle", zeroFpsStyle);
        try {
            // Creates the config directory if needed, so saving works before it exists.
            Files.createDirectories(path.getParent());
            // Replaces the whole file with these six keys, so keys added by hand are dropped.
            try (OutputStream out = Files.newOutputStream(path)) {
                p.store(out,
                        "AFK Lite config - co the chinh tay hoac dung keybind trong game. zeroFpsStyle: FREEZE hoac BLACK");
            }
        } catch (IOException e) {
        }
    }
}

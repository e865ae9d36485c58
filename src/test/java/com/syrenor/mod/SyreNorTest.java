/*
 * Runs the launcher end to end in a temporary game directory, where each input line is one client
 * tick: numbers on it are key codes pressed that tick, and "bind" lines rebind a key. Printed
 * lines are captured and counted. The saved config persists between launches within one test.
 */
package com.syrenor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SyreNorTest {
    private static final String STYLE = "bind key.syrenor.toggle_zero_fps_style 80";
    private static final String ALL = "bind key.syrenor.toggle_all 81";

    @TempDir
    Path dir;

    /**
     * The finally block restores System.out even if the launch throws; play("") gives one tick
     * with no keys pressed.
     */
    private String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.launch(dir, new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    private static int count(String out, String line) {
        // The line is a regex followed by a newline, and limit -1 keeps the trailing empty piece,
        // so "frame\nx\nframe\n" splits into three pieces, giving 2.
        return out.split(line + "\n", -1).length - 1;
    }

    private Properties saved() throws Exception {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("config/syrenor.properties"))) {
            p.load(in);
        }
        return p;
    }

    private void edit(String text) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/syrenor.properties"), text);
    }

    @Test
    void firstStartWritesDefaultsAndNextStartReadsSavedToggle() throws Exception {
        play("");
        assertEquals("{hideEnvironment=false, hideParticles=false, muteSound=false, skipChunkRender=false, "
                + "zeroFps=false, zeroFpsStyle=FREEZE}", new java.util.TreeMap<>(saved()).toString());
        // This launch saves chunk rendering as off, so the next launch never rebuilds chunks.
        play("303");
        assertEquals(0, count(play(""), "chunks rebuilt"));
    }

    @Test
    void chunkKeyStopsAndRestartsRebuilds() throws Exception {
        // Key 303 is handled after that tick's presses but before its frame, so frames one and two
        // skip the rebuild and only frame three rebuilds.
        String out = play("303", "", "303");
        assertTrue(out.contains("action bar: [AFK Lite] Dung chunk render: BAT\n"));
        assertEquals(1, count(out, "chunks rebuilt"));
        assertEquals("false", saved().get("skipChunkRender"));
    }

    @Test
    void environmentKeyHidesCloudsRainAndWeatherParticles() throws Exception {
        String out = play("305", "", "305");
        for (String part : new String[] {"clouds drawn", "rain and snow drawn", "weather particles added"}) {
            assertEquals(1, count(out, part));
        }
        assertEquals(3, count(out, "chunks rebuilt"));
    }

    @Test
    void zeroFpsKeyStopsWholeFrameWhileTicksGoOn() throws Exception {
        String out = play("306", "", "306");
        assertEquals(1, count(out, "frame"));
        assertEquals(1, count(out, "chunks rebuilt"));
        assertTrue(out.contains("0 FPS mode: TAT"));
    }

    @Test
    void styleAndAllKeysWorkOnceBound() throws Exception {
        // The first line presses 80 and 81 before they are bound, so only the last two presses
        // produce action-bar messages.
        String out = play("80 81", STYLE, ALL, "80", "81");
        assertEquals(2, count(out, "action bar: .*"));
        assertTrue(out.contains("Kieu 0 FPS doi thanh: BLACK"));
        assertTrue(out.contains("AFK Lite tong the: BAT"));
        assertEquals("BLACK", saved().get("zeroFpsStyle"));
        assertEquals("true", saved().get("hideParticles"));
    }

    @Test
    void allKeyFollowsZeroFpsAloneAndStyleKeyResetsHandEditedStyle() throws Exception {
        edit("muteSound=true\nzeroFpsStyle=black\n");
        // The hand-edited values survive the all key; from the lowercase style, the style key
        // gives FREEZE.
        play(ALL, "81");
        assertEquals("true", saved().get("muteSound"));
        assertEquals("black", saved().get("zeroFpsStyle"));
        play(STYLE, "80");
        assertEquals("FREEZE", saved().get("zeroFpsStyle"));
    }

    @Test
    void twoPressesInOneTickLeaveTheFlagAsItWas() throws Exception {
        // Both presses are counted in one tick, so the flag flips twice and ends off.
        assertEquals(1, count(play("303 303"), "chunks rebuilt"));
        assertEquals("false", saved().get("skipChunkRender"));
    }

    @Test
    void keyMissingFromTheFileReadsAsFalse() throws Exception {
        edit("zeroFps=true\n");
        // zeroFps=true alone stops every frame, but sound still plays, so the absent muteSound
        // reads as false.
        String out = play("");
        assertEquals(0, count(out, "frame"));
        assertEquals(1, count(out, "sound played"));
    }

    @Test
    void soundKeyStopsSoundsUntilPressedAgain() throws Exception {
        // Sound plays before the tick's key handling, so tick one plays, ticks two and three are
        // muted, and tick four plays: two in all.
        String out = play("302", "", "302", "");
        assertTrue(out.contains("Am thanh: BAT"));
        assertEquals(2, count(out, "sound played"));
    }

    @Test
    void particlesKeyStopsParticlesUntilPressedAgain() throws Exception {
        // Particles come before key handling, as sound does, so the count is also two.
        String out = play("304", "", "304", "");
        assertTrue(out.contains("Particles: BAT"));
        assertEquals(2, count(out, "particle added"));
    }
}

// Stand-in for the game's sound instance.
package net.minecraft;

public interface class_1113 {
}

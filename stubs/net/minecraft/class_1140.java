// Stand-in for the game's sound system: the results of playing a sound.
package net.minecraft;

public class class_1140 {
    public enum class_11518 { field_60954, field_60955, field_60956 }
}

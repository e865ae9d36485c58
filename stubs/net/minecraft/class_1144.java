// Stand-in for the game's sound manager.
package net.minecraft;

public class class_1144 {
    public class_1140.class_11518 method_4873(class_1113 sound) {
        System.out.println("sound played");
        return class_1140.class_11518.field_60954;
    }
}

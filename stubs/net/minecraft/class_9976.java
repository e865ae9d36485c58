// Stand-in for the game's weather rendering.
package net.minecraft;

public class class_9976 {
    public void method_62320() {
        System.out.println("rain and snow drawn");
    }

    public void method_62319() {
        System.out.println("weather particles added");
    }
}

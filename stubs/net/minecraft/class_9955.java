// Stand-in for the game's cloud renderer.
package net.minecraft;

public class class_9955 {
    public void method_62168() {
        System.out.println("clouds drawn");
    }
}

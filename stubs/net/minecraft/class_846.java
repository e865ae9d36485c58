// Stand-in for the game's chunk builder.
package net.minecraft;

public class class_846 {
    public void method_3627() {
        System.out.println("chunks rebuilt");
    }
}

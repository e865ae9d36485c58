// Stand-in for the game's particle manager.
package net.minecraft;

public class class_702 {
    public void method_3058(class_703 particle) {
        System.out.println("particle added");
    }
}

// Stand-in for the game's renderer: one call renders one frame and its parts.
package net.minecraft;

public class class_757 {
    private final class_846 chunkBuilder = new class_846();
    private final class_9955 clouds = new class_9955();
    private final class_9976 weather = new class_9976();

    public void method_3192(class_9779 tickCounter, boolean tick) {
        System.out.println("frame");
        chunkBuilder.method_3627();
        clouds.method_62168();
        weather.method_62320();
        weather.method_62319();
    }
}

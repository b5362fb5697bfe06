// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): player, world, options, window,
// screen, queued tasks and key presses; a frame is drawn into a BufferedImage; not the game's code.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;  // player
    public class_638 field_1687;  // world
    public final class_315 field_1690 = new class_315();   // options
    public class_437 field_1755;  // currentScreen
    public final class_327 field_1772 = new class_327();   // textRenderer
    public final class_329 inGameHud = new class_329();
    public final class_634 networkHandler = new class_634();
    public int mouseX;
    public int mouseY;
    /** The last frame render drew. */
    public class_332 frame;
    private final class_1041 window;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Queue<Integer> keys = new ArrayDeque<>();

    public class_310(int width, int height) {
        window = new class_1041(width, height);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Enters a world with a new local player. */
    public void joinWorld(class_638 world) {
        field_1687 = world;
        field_1724 = new class_746(world);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void pressKey(int keyCode) {
        keys.add(keyCode);
    }

    /** A key goes to the open screen, else to the key bindings. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (Integer key; (key = keys.poll()) != null; ) {
            if (field_1755 != null) field_1755.method_25404(key, 0, 0);
            else class_304.onKeyPressed(key);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Null stays null here; the game opens its title screen when no world is loaded, and calls
     * removed() on the old screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    public boolean click(double x, double y, int button) {
        return field_1755 != null && field_1755.method_25402(x, y, button);
    }

    public void method_1523(boolean tick) {
        frame = new class_332(new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB));
        frame.method_25294(0, 0, window.method_4486(), window.method_4502(), 0xFF5A6E82); // the world, not rendered
        inGameHud.method_1753(frame, 0f);
        if (field_1755 != null) field_1755.method_25394(frame, mouseX, mouseY, 0f);
    }
}

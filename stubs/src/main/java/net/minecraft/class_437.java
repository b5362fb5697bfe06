// Stand-in for Minecraft 1.20.1's Screen (class_437); not the game's code.
package net.minecraft;

public class class_437 {
    public class_310 field_22787; // client
    public int field_22789;       // width
    public int field_22790;       // height
    public class_327 field_22793; // textRenderer

    protected class_437(class_2561 title) {
    }

    /** What setScreen calls: the client and the window's scaled size, then init(). */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape does not close the screen here; the game's default closes it.
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}

// Stand-in for Minecraft 1.20.1's Vec3d (class_243); not the game's code.
package net.minecraft;

public class class_243 {
    public final double x;
    public final double field_1351; // y
    public final double z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.field_1351 = y;
        this.z = z;
    }

    public double method_37268() {
        return x * x + z * z;
    }
}

// The host's part, played here by hand: what Minecraft with Fabric Loader would do to start the
// mod, on the stand-ins of stubs/. Not the mod's code, and no scripted play.
package example;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        // All main entrypoints run before any client one, and both run before a server or client
        // exists. This is the order in which the game starts a mod.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // The client is built and placed in its world before the player joins the server's player
        // list.
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310(320, 180);
        client.joinWorld(new class_638());
        server.method_3760().join(new class_3222(new class_1937(false)));

        // Each of the 600 rounds runs a server tick and then a client tick. The client's state at
        // the end therefore follows the server's last tick.
        for (int tick = 0; tick < 600; tick++) {
            server.tick();
            client.tick();
        }
        // Renders one frame. Its image is saved as a PNG to the path in the first argument, or to
        // vitals-hud.png when no argument is given.
        client.method_1523(true);
        File png = new File(args.length > 0 ? args[0] : "vitals-hud.png");
        ImageIO.write(client.frame.image, "png", png);

        // Prints the vitals as the client's cache holds them, not the server's own copy.
        PlayerSurvivalData data = ClientVitalCache.data;
        System.out.printf("stamina %.1f, temperature %.1f C, thirst %.1f, fatigue %.1f%n",
                data.stamina, data.temperature, data.thirst, data.fatigue);
        System.out.println("HUD frame written to " + png.getAbsolutePath());
    }
}

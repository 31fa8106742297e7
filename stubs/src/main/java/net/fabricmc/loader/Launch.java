// Stand-in for Fabric Loader: starts the client and calls the client entrypoint of every
// fabric.mod.json on the class path; MixinAgent has applied their mixins.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_310;
import net.minecraft.class_320;

public final class Launch {
    private Launch() {
    }

    /** Starts the client with the given run directory and user name, then runs it until it stops. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Player").run();
    }

    /** Creates the client, calls the client entrypoints and opens the title screen, as the game starts. */
    public static class_310 start(File runDirectory, String userName) throws Exception {
        class_310 client = new class_310(runDirectory, new class_320(userName));
        for (JsonObject mod : MixinAgent.mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance())
                            .onInitializeClient();
                }
            }
        }
        ClientLifecycleEvents.CLIENT_STARTED.listeners().forEach(listener -> listener.onClientStarted(client));
        client.method_1507(null);
        return client;
    }
}

// Stand-in for Fabric Loader: applies the mixin configs of every fabric.mod.json on the class path
// through the real Mixin library (as a Java agent), then starts the client and calls each client
// entrypoint.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_310;
import net.minecraft.class_320;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launch {
    private Launch() {
    }

    public static void premain(String agentArgs, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).startDefaultPhase();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    /** Starts the client with the given run directory and user name, then runs it until it stops. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Player").run();
    }

    /** Creates the client, calls the client entrypoints and opens the title screen, as the game starts. */
    public static class_310 start(File runDirectory, String userName) throws Exception {
        class_310 client = new class_310(runDirectory, new class_320(userName));
        for (JsonObject mod : mods()) {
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

    private static List<JsonObject> mods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}

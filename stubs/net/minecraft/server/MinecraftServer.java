// Stand-in for the Minecraft server: loads the mod as Fabric would, then runs each console line as a command of one player.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public record MinecraftServer(Path worldDir) {
    private static final JsonObject MOD = JsonParser.parseReader(resource("/fabric.mod.json")).getAsJsonObject();

    public Path method_27050(class_5218 savePath) {
        return worldDir.resolve(savePath.relativePath());
    }

    private static Reader resource(String path) {
        return new InputStreamReader(MinecraftServer.class.getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    // A new instance of each class that fabric.mod.json names under the entrypoint `key`.
    public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    // Loads the mod's language file, starts its main entrypoints and fires command registration on a new dispatcher.
    public static CommandDispatcher<class_2168> load() throws ReflectiveOperationException {
        String lang = "/assets/" + MOD.get("id").getAsString() + "/lang/en_us.json";
        class_5250.LANGUAGE.putAll(new Gson().fromJson(resource(lang), Map.class));
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    // Arguments: WORLD_DIR DIMENSION X Y Z. A line that ends in a tab prints the suggestions for the text before it.
    public static void main(String[] args) throws Exception {
        CommandDispatcher<class_2168> dispatcher = load();
        class_3218 world = new class_3218(new MinecraftServer(Path.of(args[0])), new class_5321<>(new class_2960(args[1])));
        class_2338 pos = new class_2338(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
        class_2168 source = new class_2168(world, new class_3222(pos), text -> System.out.println(text.getString().replaceAll("§.", "")));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            String command = line.startsWith("/") ? line.substring(1) : line;
            try {
                if (command.endsWith("\t")) {
                    System.out.println(dispatcher.suggest(command.substring(0, command.length() - 1), source));
                } else if (!command.isBlank()) {
                    dispatcher.execute(command, source);
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}

/*
 * Defines the cords chat command with save, list, remove and help branches, and runs each one
 * against the mark map of the dimension the command source is in. The class holds no state of its
 * own. Every handler reloads the map through WorldMarksManager, changes that copy, and writes the
 * whole map back with saveMarks before reporting success, so a load must come before the save
 * within one call. Handlers return 1 on success and 0 on any rejection or write failure. All
 * feedback goes back to the source as styled text built from translation keys by the send helpers.
 */
package net.beldavik.cordmod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_5321;

public class CordsCommand {
    // Регистрация команды
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // save and remove take string(), which also accepts a quoted name; remove suggests the
        // stored names.
        dispatcher.register(class_2170.method_9247("cords")
                .then(class_2170.method_9247("save")
                        .then(class_2170.method_9244("markname", StringArgumentType.string())
                                .executes(context -> saveMark(context.getSource(), StringArgumentType.getString(context, "markname")))))
                .then(class_2170.method_9247("list")
                        .executes(context -> listMarks(context.getSource())))
                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("markname", StringArgumentType.string())
                                .suggests((context, builder) -> suggestMarks(context.getSource(), builder))
                                .executes(context -> removeMark(context.getSource(), StringArgumentType.getString(context, "markname")))))
                .then(class_2170.method_9247("help")
                        .executes(context -> showHelp(context.getSource())))
        );
    }

    // Сохранение метки
    private static int saveMark(class_2168 source, String markName) {
        // Marks are filed per dimension, so the world taken here decides which file is read and
        // written.
        class_3218 world = source.method_9225();
        // The console and command blocks have no player, so no position to store.
        if (source.method_44023() == null) {
            sendError(source, "command.cords.save.error.player");
            return 0;
        }
        // The stored value is the player's position at the moment of saving; the mark does not
        // follow the player afterwards.
        class_2338 pos = source.method_44023().method_24515();
        Map<String, class_2338> marks = WorldMarksManager.loadMarks(world);

        // Names are unique within a dimension: an existing name is rejected rather than
        // overwritten, so the player must remove it before reusing it.
        if (marks.containsKey(markName)) {
            sendError(source, "command.cords.save.error.exists", markName);
            return 0;
        }

        // The new entry exists only in memory until saveMarks below rewrites the file with the
        // full map.
        marks.put(markName, pos);
        // saveMarks catches IOException itself and returns false, which is reported as an error.
        if (!WorldMarksManager.saveMarks(world, marks)) {
            sendError(source, "command.cords.error.write");
            return 0;
        }

        // Success is shown only after the write has succeeded, followed by the clickable
        // coordinates of the saved spot.
        sendSuccess(source, "command.cords.save.success", markName);
        sendCoordinates(source, pos);

        return 1;
    }

    /**
     * Sends the position through the text.coordinates.format translation, with x, y and z as its
     * three arguments. The text gets a hover showing text.coordinates.copy and a click event
     * carrying the position string from method_23854.
     */
    private static void sendCoordinates(class_2168 source, class_2338 pos) {
        class_5250 coordsText = class_2561.method_43469(
                "text.coordinates.format",
                pos.method_10263(), pos.method_10264(), pos.method_10260()
        ).method_27692(class_124.field_1056)
                .method_27694(style -> style
                        .method_10958(new class_2558(class_2558.class_2559.field_21462, pos.method_23854()))
                        .method_10949(new class_2568(
                                class_2568.class_5247.field_24342,
                                class_2561.method_43471("text.coordinates.copy")
                        ))
                );

        source.method_9226(() -> coordsText, false);
    }

    // Список меток
    private static int listMarks(class_2168 source) {
        class_3218 world = source.method_9225();
        Map<String, class_2338> marks = WorldMarksManager.loadMarks(world);
        // Only the path part of the dimension identifier is kept and the namespace is dropped. For
        // example, overworld gives the translation key dimension.minecraft.overworld.
        class_5321<class_1937> dimensionKey = world.method_27983();
        String dimensionId = dimensionKey.method_29177().method_12832();

        // Создаем переводимое название для измерения
        class_5250 dimensionName = class_2561.method_43471("dimension.minecraft." + dimensionId)
                .method_27692(class_124.field_1054);

        // A dimension with no marks prints a notice naming the dimension and returns 0, the same
        // result as the failure paths.
        if (marks.isEmpty()) {
            sendInfo(source, "command.cords.list.empty", dimensionName);
            return 0;
        }

        // The header receives the dimension name and the mark count as its two translation
        // arguments.
        class_5250 header = class_2561.method_43469("command.cords.list.header", dimensionName, marks.size())
                .method_27695(class_124.field_1065, class_124.field_1067);
        source.method_9226(() -> header, false);

        marks.forEach((name, pos) -> {
            // Each line mixes literal section-sign colour codes with the formatted position. For
            // example, a mark named home at 10, 64, -5 shows as • home → [10, 64, -5].
            class_5250 line = class_2561.method_43470(" §7• §6" + name + " §8→ ")
                    .method_10852(formatPos(pos));
            source.method_9226(() -> line, false);
        });

        return 1;
    }

    // Автодополнение меток
    private static CompletableFuture<Suggestions> suggestMarks(class_2168 source, SuggestionsBuilder builder) {
        // Completion reads the file again on every request and offers every stored name of the
        // current dimension.
        class_3218 world = source.method_9225();
        Map<String, class_2338> marks = WorldMarksManager.loadMarks(world);
        marks.keySet().forEach(builder::suggest);
        return builder.buildFuture();
    }

    // Помощь
    private static int showHelp(class_2168 source) {
        // Заголовок
        sendInfo(source, "command.cords.help.header");

        // Save
        sendInfo(source, "command.cords.help.save");

        // List
        sendInfo(source, "command.cords.help.list");

        // Remove
        sendInfo(source, "command.cords.help.remove");

        // Help
        sendInfo(source, "command.cords.help.help");

        // Help has no failure path, so it always returns 1.
        return 1;
    }

    // Вспомогательные методы
    // Форматирование координат
    private static class_5250 formatPos(class_2338 pos) {
        // Builds the bracketed x, y, z text with inline colour codes; unlike sendCoordinates, it
        // adds no click or hover action.
        return class_2561.method_43470("§7[§f" + pos.method_10263() + "§8, §f" + pos.method_10264()
                + "§8, §f" + pos.method_10260() + "§7]").method_27692(class_124.field_1056);
    }

    // Успешное выполнение
    private static void sendSuccess(class_2168 source, String key, Object... args) {
        // The message is translated from key, and args fill its placeholders, such as the mark
        // name; two formatting codes are applied on top.
        class_5250 msg = class_2561.method_43469(key, args)
                .method_27695(class_124.field_1080, class_124.field_1067);
        source.method_9226(() -> msg, false);
    }

    // Ошибка выполнения
    private static void sendError(class_2168 source, String key, Object... args) {
        class_5250 msg = class_2561.method_43469(key, args)
                .method_27692(class_124.field_1061);
        source.method_9226(() -> msg, false);
    }

    // Информационное сообщение
    private static void sendInfo(class_2168 source, String key, Object... args) {
        class_5250 msg = class_2561.method_43469(key, args).method_27692(class_124.field_1080);
        source.method_9226(() -> msg, false);
    }

    /**
     * This overload takes prebuilt text, adds a literal hover text and the same click action type
     * used for coordinates, then sends it.
     */
    private static void sendInfo(class_2168 source, class_5250 text, String hoverText, String clickValue) {
        source.method_9226(() -> text.method_27694(style -> style
                .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43470(hoverText)))
                .method_10958(new class_2558(class_2558.class_2559.field_21462, clickValue))
        ), false);
    }

    // Удаление метки
    private static int removeMark(class_2168 source, String markName) {
        class_3218 world = source.method_9225();
        Map<String, class_2338> marks = WorldMarksManager.loadMarks(world);

        // Removing an unknown name sends an error naming it and leaves the file untouched.
        if (!marks.containsKey(markName)) {
            sendError(source, "command.cords.remove.error", markName);
            return 0;
        }

        marks.remove(markName);
        // The reduced map is written back even when it is empty, so removing the last mark leaves
        // an empty JSON object in the file rather than deleting the file.
        if (!WorldMarksManager.saveMarks(world, marks)) {
            sendError(source, "command.cords.error.write");
            return 0;
        }
        sendSuccess(source, "command.cords.remove.success", markName);
        return 1;
    }
}

/*
 * Persists mark maps as pretty-printed JSON, one file per dimension, under a cordsmod_marks
 * directory inside the world save folder. Nothing is cached: loadMarks parses the file on every
 * call, and saveMarks replaces the whole file with the map it is given. Callers must therefore
 * load, change and save in one sequence. Write failures come back as false and read failures as an
 * empty map, and both are also printed to standard error.
 */
package net.beldavik.cordmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

public class WorldMarksManager {
    // Создаём Gson с настройкой на красивый вывод
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Получаем файл в папке текущего мира
    private static File getMarksFile(class_3218 world) {
        // Папка мира (например, saves/world/)
        File worldDir = world.method_8503().method_27050(class_5218.field_24188).toFile();
        File marksDir = new File(worldDir, "cordsmod_marks");
        // The directory is created on demand, even by a load, before the file path is built.
        if (!marksDir.exists()) { marksDir.mkdirs(); }

        // Имя файла по ключу измерения (например, overworld)
        String dimensionName = world.method_27983().method_29177().method_12832();
        // File names use only the identifier path, for example overworld.json. Two dimensions with
        // the same path in different namespaces therefore share one file.
        return new File(marksDir, dimensionName + ".json");
    }

    public static boolean saveMarks(class_3218 world, Map<String, class_2338> marks) {
        File marksFile = getMarksFile(world);
        // FileWriter truncates the existing file, so any mark left out of the map is gone after
        // this write.
        try (FileWriter writer = new FileWriter(marksFile)) {
            GSON.toJson(marks, writer);
            return true;
        } catch (IOException e) {
            // Logs the error and returns false, so the caller reports no success
            System.err.println("Ошибка сохранения меток: " + e.getMessage());
            return false;
        }
    }

    public static Map<String, class_2338> loadMarks(class_3218 world) {
        File marksFile = getMarksFile(world);

        if (!marksFile.exists()) {
            // A missing file means there are no marks yet; returning a new mutable HashMap lets
            // callers put into it directly.
            return new HashMap<>();
        }

        try (FileReader reader = new FileReader(marksFile)) {
            // The TypeToken keeps the generic key and value types, so Gson rebuilds position
            // objects instead of plain maps.
            Type type = new TypeToken<Map<String, class_2338>>() {}.getType();
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            System.err.println("Ошибка загрузки меток: " + e.getMessage());
            return new HashMap<>();
        }
    }
}

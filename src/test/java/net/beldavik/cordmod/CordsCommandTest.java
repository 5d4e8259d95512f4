/*
 * Drives the mod's /cords command end to end through the dispatcher that load() builds once for
 * the whole class. Each test gets a fresh temporary world folder and a player standing at 10, 64,
 * -5, and that player's feedback lines collect into one list. run clears the list before each
 * command, so printed() shows only the latest command's output as plain text. Marks are checked by
 * reading back the JSON file written under the world folder, and after every test the output is
 * checked for untranslated language keys.
 */
package net.beldavik.cordmod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

import net.beldavik.BeldaVikDataGenerator;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs /cords through the dispatcher that the stand-in server loads from fabric.mod.json.
 */
class CordsCommandTest {
    /**
     * Static, so the mod's entrypoints run and its commands register only once for all tests.
     */
    private static CommandDispatcher<class_2168> dispatcher;
    @TempDir
    Path world;
    private final List<class_2561> feedback = new ArrayList<>();

    @BeforeAll
    static void load() throws Exception {
        dispatcher = MinecraftServer.load();
    }

    private class_2168 player(String dimension) {
        // A new server wraps the test's world folder. The dimension name becomes the registry key
        // path, which selects the marks file that is read back, e.g. overworld.json.
        class_3218 level = new class_3218(new MinecraftServer(world), new class_5321<>(new class_2960(dimension)));
        return new class_2168(level, new class_3222(new class_2338(10, 64, -5)), feedback::add);
    }

    private int run(String command) {
        feedback.clear();
        return dispatcher.execute(command, player("overworld"));
    }

    private String printed() {
        // § plus any one character is a formatting code, so "§aMark" prints as "Mark".
        return feedback.stream().map(text -> text.getString().replaceAll("§.", "")).collect(Collectors.joining("\n"));
    }

    private String marksFile() throws Exception {
        return Files.readString(world.resolve("cordsmod_marks/overworld.json"));
    }

    @AfterEach
    void noRawKeys() {
        // An unknown key prints as is, so output like "command.x" means a key is missing from the
        // language file.
        assertFalse(printed().matches("(?s).*\\b(command|text|dimension)\\..*"), printed());
    }

    @Test
    void saveStoresThePositionShowsCopyableCoordinatesAndRefusesAnExistingName() throws Exception {
        assertEquals(1, run("cords save home"));
        assertEquals("Mark home saved\nCoordinates: 10, 64, -5", printed());
        class_2583 style = ((class_5250) feedback.get(1)).getStyle();
        assertEquals(new class_2558(class_2558.class_2559.field_21462, "10, 64, -5"), style.click());
        assertEquals("Click to copy", style.hover().value().getString());
        String json = marksFile();
        // The two-space indent shows a pretty-printed file with each name as a top-level key.
        assertTrue(json.contains("\n  \"home\": {"), json);
        assertEquals(0, run("cords save home"));
        assertEquals("A mark named home already exists", printed());
        // A refused save must leave the file byte for byte unchanged.
        assertEquals(json, marksFile());
    }

    @Test
    void listShowsEveryMarkOfTheDimensionOnly() {
        run("cords save home");
        // The quotes let a name hold a space; the dispatcher stores it without them.
        run("cords save \"my mine\"");
        assertEquals(1, run("cords list"));
        assertTrue(printed().startsWith("Marks in Overworld (2):"), printed());
        assertTrue(printed().contains("\n • my mine → [10, 64, -5]"), printed());
        feedback.clear();
        // A player in the nether sees none of the overworld marks, and an empty list returns 0.
        assertEquals(0, dispatcher.execute("cords list", player("the_nether")));
        assertEquals("No marks in The Nether", printed());
    }

    @Test
    void removeDeletesOnlyAStoredName() throws Exception {
        run("cords save \"my home\"");
        String before = marksFile();
        assertEquals(0, run("cords remove nothing"));
        assertEquals("No mark named nothing", printed());
        assertEquals(before, marksFile());
        assertEquals(1, run("cords remove \"my home\""));
        assertEquals("Mark my home removed", printed());
        assertEquals("{}", marksFile());
    }

    @Test
    void removeSuggestsTheStoredNames() {
        run("cords save home");
        run("cords save mine");
        // The trailing space makes the walk pass the remove literal, so its argument node is asked
        // for suggestions. Sorting keeps the check independent of suggestion order.
        assertEquals(List.of("home", "mine"), dispatcher.suggest("cords remove ", player("overworld")).stream().sorted().toList());
    }

    @Test
    void helpListsEveryCommand() {
        assertEquals(1, run("cords help"));
        assertEquals(5, feedback.size());
        assertTrue(printed().contains("/cords remove <name>"), printed());
    }

    @Test
    void dataGeneratorIsRegistered() throws Exception {
        // entrypoints instantiates each class listed under fabric-datagen in fabric.mod.json.
        assertInstanceOf(BeldaVikDataGenerator.class, MinecraftServer.entrypoints("fabric-datagen").get(0));
    }
}

// Stand-in for Minecraft's Identifier, its path alone (the namespace is always minecraft here).
package net.minecraft;

public record class_2960(String method_12832) {
}

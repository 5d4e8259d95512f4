// Stand-in for Minecraft's Formatting, with the constants the mod names; the stand-in texts ignore them.
package net.minecraft;

public enum class_124 {
    field_1054, field_1056, field_1061, field_1065, field_1067, field_1080
}

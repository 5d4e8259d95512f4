// Stand-in for Minecraft's ServerWorld: its server and its dimension's registry key.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_3218(MinecraftServer method_8503, class_5321<class_1937> method_27983) implements class_1937 {
}

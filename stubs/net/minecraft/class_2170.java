// Stand-in for Minecraft's CommandManager node factories.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

public class class_2170 {
    /**
     * Returns a node, not Brigadier's LiteralArgumentBuilder.
     */
    public static Node<class_2168> method_9247(String literal) {
        return new Node<>(literal, null);
    }

    public static Node<class_2168> method_9244(String name, StringArgumentType type) {
        return new Node<>(name, type);
    }
}

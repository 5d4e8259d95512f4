// Stand-in for Minecraft's ServerCommandSource: a player in a world, whose feedback goes to `output`.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record class_2168(class_3218 method_9225, class_3222 method_44023, Consumer<class_2561> output) {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }
}

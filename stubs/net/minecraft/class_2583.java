// Stand-in for Minecraft's Style: its click and hover events.
package net.minecraft;

public record class_2583(class_2558 click, class_2568 hover) {
    public class_2583 method_10958(class_2558 event) {
        return new class_2583(event, hover);
    }

    public class_2583 method_10949(class_2568 event) {
        return new class_2583(click, event);
    }
}

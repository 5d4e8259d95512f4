// Stand-in for Minecraft's MutableText: formatting is ignored; the style and appended texts are kept.
package net.minecraft;

import java.util.*;
import java.util.function.UnaryOperator;
import java.util.regex.*;

public class class_5250 implements class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String content;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583(null, null);

    // A literal has no args; a translatable has its key as content.
    class_5250(String content, Object[] args) {
        this.content = content;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_2583 getStyle() {
        return style;
    }

    // %s takes the next argument and %1$s the first, as Minecraft formats them; an unknown key stays as it is.
    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (args == null) {
            out.append(content);
        } else {
            Matcher matcher = PLACEHOLDER.matcher(LANGUAGE.getOrDefault(content, content));
            int next = 0;
            while (matcher.find()) {
                Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
                matcher.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)));
            }
            matcher.appendTail(out);
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}

// Stand-in for Brigadier's string argument: string() takes a bare word or a "quoted phrase".
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringArgumentType {
    private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|[\\w.+-]+");

    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandDispatcher.Context<?> context, String name) {
        return context.arguments().get(name);
    }

    // The end of the token that starts at `at`, or -1 where none does.
    public int read(String input, int at) {
        Matcher matcher = TOKEN.matcher(input).region(at, input.length());
        return matcher.lookingAt() ? matcher.end() : -1;
    }
}

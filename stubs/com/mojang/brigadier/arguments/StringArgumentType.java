// Stand-in for Brigadier's string argument: string() takes a bare word or a "quoted phrase", word() a bare word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringArgumentType {
    private final Pattern token;

    private StringArgumentType(String token) {
        this.token = Pattern.compile(token);
    }

    public static StringArgumentType string() {
        return new StringArgumentType("\"[^\"]*\"|[\\w.+-]+");
    }

    public static StringArgumentType word() {
        return new StringArgumentType("[\\w.+-]+");
    }

    public static String getString(CommandDispatcher.Context<?> context, String name) {
        return context.arguments().get(name);
    }

    // The end of the token that starts at `at`, or -1 where none does.
    public int read(String input, int at) {
        Matcher matcher = token.matcher(input).region(at, input.length());
        return matcher.lookingAt() ? matcher.end() : -1;
    }
}

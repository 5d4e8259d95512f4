// Stand-in for Brigadier's dispatcher: holds the command trees, runs an input through them token by token and asks for suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> command) {
        root.then(command);
    }

    // The whole input must be taken, token by token, and end on a node that executes.
    public int execute(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        int[] at = {0};
        Node<S> node = walk(root, input + " ", at, arguments);
        if (at[0] <= input.length() || node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(new Context<>(source, arguments));
    }

    // What the argument nodes after the last whole token of the input suggest.
    public List<String> suggest(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        Node<S> node = walk(root, input, new int[1], arguments);
        List<String> suggestions = new ArrayList<>();
        for (Node<S> child : node.children) {
            if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.apply(new Context<>(source, arguments), new SuggestionsBuilder()).join().list());
            }
        }
        return suggestions;
    }

    // Follows each token that a child takes and a space ends; at[0] is left where the untaken rest begins.
    private Node<S> walk(Node<S> node, String input, int[] at, Map<String, String> arguments) {
        for (Node<S> child : node.children) {
            int end = child.read(input, at[0], arguments);
            if (end > 0 && end < input.length() && input.charAt(end) == ' ') {
                at[0] = end + 1;
                return walk(child, input, at, arguments);
            }
        }
        return node;
    }

    public record Context<S>(S getSource, Map<String, String> arguments) {
    }

    public static class Node<S> {
        private final String name;
        private final StringArgumentType type;
        private final List<Node<S>> children = new ArrayList<>();
        private ToIntFunction<Context<S>> command;
        private BiFunction<Context<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> suggestions;

        public Node(String name, StringArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }

        public Node<S> suggests(BiFunction<Context<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> suggestions) {
            this.suggestions = suggestions;
            return this;
        }

        // A literal takes its name; an argument node stores what its type reads, unquoted, under its name.
        private int read(String input, int at, Map<String, String> arguments) {
            if (type == null) {
                return input.startsWith(name, at) ? at + name.length() : -1;
            }
            int end = type.read(input, at);
            if (end > 0) {
                arguments.put(name, input.substring(at, end).replaceAll("^\"|\"$", ""));
            }
            return end;
        }
    }
}

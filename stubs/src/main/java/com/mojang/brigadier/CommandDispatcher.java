// Plain stand-in for Brigadier's CommandDispatcher, for running the mod outside the game.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public CommandDispatcher() {
    }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Walks the tree word by word (single spaces between them): at each node a literal child
     * that matches the next word wins, else the first argument child that parses it; children
     * the source may not use are skipped. Runs the
     * command of the node reached at the end of the input.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new LinkedHashMap<>();
        int pos = 0;
        while (pos < input.length()) {
            if (node != root) {
                if (input.charAt(pos) != ' ') {
                    throw error("Expected whitespace", input, pos);
                }
                pos++;
            }
            CommandNode<S> next = null;
            int nextPos = pos;
            Object value = null;
            CommandSyntaxException argumentError = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) {
                    continue;
                }
                if (child.isLiteral()) {
                    int end = pos + child.getName().length();
                    if (input.startsWith(child.getName(), pos) && endsWord(input, end)) {
                        next = child;
                        nextPos = end;
                        value = null;
                        break;
                    }
                } else if (next == null) {
                    try {
                        ArgumentType.Parsed<?> parsed = child.getType().parse(input, pos);
                        if (endsWord(input, parsed.end())) {
                            next = child;
                            nextPos = parsed.end();
                            value = parsed.value();
                        }
                    } catch (CommandSyntaxException e) {
                        argumentError = e;
                    }
                }
            }
            if (next == null) {
                if (argumentError != null) {
                    throw argumentError;
                }
                throw error(node.getChildren().isEmpty() ? "Incorrect argument for command" : "Unknown or incomplete command", input, pos);
            }
            if (!next.isLiteral()) {
                arguments.put(next.getName(), value);
            }
            node = next;
            pos = nextPos;
        }
        if (node == root || node.getCommand() == null) {
            throw error("Unknown or incomplete command", input, pos);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static boolean endsWord(String input, int end) {
        return end == input.length() || input.charAt(end) == ' ';
    }

    private static CommandSyntaxException error(String what, String input, int pos) {
        // Shows all the input before pos, whereas Brigadier shows at most ten characters, led by
        // "...".
        return new CommandSyntaxException(what + " at position " + pos + ": " + input.substring(0, pos) + "<--[HERE]");
    }
}

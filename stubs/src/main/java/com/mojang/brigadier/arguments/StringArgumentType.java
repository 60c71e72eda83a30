// Plain stand-in for Brigadier's StringArgumentType (only word()), for running the mod outside the game.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    /** One word of the characters 0-9 A-Z a-z _ - . + */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    static boolean isWordChar(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    @Override
    public Parsed<String> parse(String input, int start) throws CommandSyntaxException {
        int end = start;
        while (end < input.length() && isWordChar(input.charAt(end))) {
            end++;
        }
        // An empty word throws here, whereas Brigadier's word() reads an empty string without
        // throwing.
        if (end == start) {
            throw new CommandSyntaxException("Expected a word at position " + start + ": " + input);
        }
        return new Parsed<>(input.substring(start, end), end);
    }
}

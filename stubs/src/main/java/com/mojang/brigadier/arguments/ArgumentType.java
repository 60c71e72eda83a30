// Plain stand-in for Brigadier's ArgumentType, for running the mod outside the game.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads this argument from input at start; returns the value and the index just past it. */
    Parsed<T> parse(String input, int start) throws CommandSyntaxException;

    record Parsed<T>(T value, int end) {
    }
}

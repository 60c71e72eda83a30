// Plain stand-in for Brigadier's CommandNode (one node of the command tree: a literal or an argument), for running the mod outside the game.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal (and the root)
    private Command<S> command;
    private final Predicate<S> requirement;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    /** Whether the source may use this node; to anyone else it is as if it did not exist. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public String getName() {
        return name;
    }

    public boolean isLiteral() {
        return type == null;
    }

    public ArgumentType<?> getType() {
        return type;
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    /** Adds a child; a child with the same name and kind is merged into the existing one. */
    public void addChild(CommandNode<S> node) {
        for (CommandNode<S> old : children) {
            if (old.name.equals(node.name) && old.isLiteral() == node.isLiteral()) {
                if (node.command != null) {
                    old.command = node.command;
                }
                for (CommandNode<S> child : node.children) {
                    old.addChild(child);
                }
                return;
            }
        }
        children.add(node);
    }
}

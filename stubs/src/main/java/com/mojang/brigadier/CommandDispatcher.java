// Plain stand-in for the host's class com.mojang.brigadier.CommandDispatcher (brigadier), written from the mod's callers.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    /**
     * Returns the node in the tree, which is the earlier node when a same-named command merges
     * into it; brigadier returns the freshly built node.
     */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName());
    }

    /**
     * Runs one command line: words separated by spaces, each matched against a literal child
     * (first) or an argument child of the current node whose requirement the source meets.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        if (line.isEmpty()) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        String[] words = line.split(" +");
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (String word : words) {
            CommandNode<S> next = null;
            CommandSyntaxException argumentError = null;
            CommandNode<S> literal = node.getChild(word);
            if (literal != null && literal.isLiteral() && literal.canUse(source)) {
                next = literal;
            } else {
                // Takes the first argument that parses and never backtracks; brigadier tries every
                // candidate argument branch before choosing one.
                for (CommandNode<S> child : node.getChildren()) {
                    if (child.isLiteral() || !child.canUse(source)) {
                        continue;
                    }
                    try {
                        arguments.put(child.getName(), child.getArgumentType().parse(word));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        argumentError = e;
                    }
                }
            }
            if (next == null) {
                if (argumentError != null) {
                    throw argumentError;
                }
                throw new CommandSyntaxException(node == root
                        ? "Unknown or incomplete command: " + line
                        : "Incorrect argument for command at '" + word + "': " + line);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}

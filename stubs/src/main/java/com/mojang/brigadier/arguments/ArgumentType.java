// Plain stand-in for the host's class com.mojang.brigadier.arguments.ArgumentType (brigadier), written from the mod's callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Parses one space-free token of the command line (the real one reads from a StringReader). */
    T parse(String token) throws CommandSyntaxException;
}

// Plain stand-in for the host's class com.mojang.brigadier.exceptions.CommandSyntaxException (brigadier), written from the mod's callers.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends java.lang.Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}

/*
 * Kinds of counted action; the lowercased constant name forms part of every counter tag.
 */
package ru.pelrolix.betterpve.progression;

public enum TaskType {
    KILL_ENTITY,
    BREAK_BLOCK,
    CRAFT_ITEM,
    USE_MECHANISM,
    FIND_STRUCTURE,
    ENTER_DEPTH
}

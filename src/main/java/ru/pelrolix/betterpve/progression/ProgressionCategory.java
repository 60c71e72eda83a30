/*
 * Fixed set of task groups. Each constant carries an English display name and a Russian name, and
 * ProgressionTask stores one per task.
 */
package ru.pelrolix.betterpve.progression;

public enum ProgressionCategory {
    COMBAT("Combat", "Бой"),
    MINING("Mining", "Шахта"),
    AUTOMATION("Automation", "Механизмы"),
    EXPLORATION("Exploration", "Пещеры"),
    SHOP("Shop", "Магазин");

    private final String displayName;
    private final String ruName;

    ProgressionCategory(String displayName, String ruName) {
        this.displayName = displayName;
        this.ruName = ruName;
    }

    public String getDisplayName() { return displayName; }
    public String getRuName() { return ruName; }
}

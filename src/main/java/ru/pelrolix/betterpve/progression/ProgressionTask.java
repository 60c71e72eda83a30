/*
 * Describes one task: the TaskType and target key it counts, the goal to reach, and the reward
 * item and count. All fields are final. ProgressionManager reads the type, key and goal to find
 * the matching counter. It uses the two derived tag names to record a claim and the one-time ready
 * notice. Those tag names use id exactly as given, whereas target keys are sanitized.
 */
package ru.pelrolix.betterpve.progression;

import net.minecraft.class_1792;

public class ProgressionTask {
    private final String id;
    private final ProgressionCategory category;
    private final TaskType type;
    private final String targetKey;
    private final String title;
    private final int goal;
    private final class_1792 rewardItem;
    private final int rewardCount;

    public ProgressionTask(String id, ProgressionCategory category, TaskType type, String targetKey, String title, int goal, class_1792 rewardItem, int rewardCount) {
        this.id = id;
        this.category = category;
        this.type = type;
        this.targetKey = targetKey;
        this.title = title;
        this.goal = goal;
        this.rewardItem = rewardItem;
        this.rewardCount = rewardCount;
    }

    public String getId() { return id; }
    public ProgressionCategory getCategory() { return category; }
    public TaskType getType() { return type; }
    public String getTargetKey() { return targetKey; }
    public String getTitle() { return title; }
    public int getGoal() { return goal; }
    public class_1792 getRewardItem() { return rewardItem; }
    public int getRewardCount() { return rewardCount; }
    public String getClaimedTag() { return "betterpve_claimed_" + id; }
    public String getReadyNotifiedTag() { return "betterpve_ready_notified_" + id; }
}

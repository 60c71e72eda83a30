/*
 * Client-to-server message carrying one task id. ModNetworking's receiver resolves it through
 * ProgressionTaskRegistry and tries to claim that task. CODEC writes and reads only taskId,
 * rebuilding the record through its constructor.
 */
package ru.pelrolix.betterpve.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.pelrolix.betterpve.BetterPVE;

public record ClaimTaskPayload(String taskId) implements class_8710 {
    public static final class_8710.class_9154<ClaimTaskPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(BetterPVE.MOD_ID, "claim_task"));
    public static final class_9139<class_9129, ClaimTaskPayload> CODEC = class_9139.method_56434(class_9135.field_48554, ClaimTaskPayload::taskId, ClaimTaskPayload::new);

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}

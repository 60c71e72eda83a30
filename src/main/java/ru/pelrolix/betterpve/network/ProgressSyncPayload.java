/*
 * Server-to-client message carrying the string built by ProgressionManager.serializeProgress.
 * ModNetworking.syncProgress sends it after each handled request and after progress changes. CODEC
 * round-trips only the data field.
 */
package ru.pelrolix.betterpve.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.pelrolix.betterpve.BetterPVE;

public record ProgressSyncPayload(String data) implements class_8710 {
    public static final class_8710.class_9154<ProgressSyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(BetterPVE.MOD_ID, "progress_sync"));
    public static final class_9139<class_9129, ProgressSyncPayload> CODEC = class_9139.method_56434(class_9135.field_48554, ProgressSyncPayload::data, ProgressSyncPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

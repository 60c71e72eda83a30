/*
 * Empty client-to-server message whose receiver only answers with a ProgressSyncPayload. With no
 * fields to encode, CODEC is built from one prebuilt instance.
 */
package ru.pelrolix.betterpve.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.pelrolix.betterpve.BetterPVE;

public record RequestProgressPayload() implements class_8710 {
    public static final class_8710.class_9154<RequestProgressPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(BetterPVE.MOD_ID, "request_progress"));
    public static final class_9139<class_9129, RequestProgressPayload> CODEC = class_9139.method_56431(new RequestProgressPayload());

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}

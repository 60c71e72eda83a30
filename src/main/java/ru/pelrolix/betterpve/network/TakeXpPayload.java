/*
 * Empty client-to-server message asking the server to take stored XP from the closest Block
 * Damager within six blocks and then resend progress.
 */
package ru.pelrolix.betterpve.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.pelrolix.betterpve.BetterPVE;

public record TakeXpPayload() implements class_8710 {
    public static final class_8710.class_9154<TakeXpPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(BetterPVE.MOD_ID, "take_xp"));
    public static final class_9139<class_9129, TakeXpPayload> CODEC = class_9139.method_56431(new TakeXpPayload());

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}

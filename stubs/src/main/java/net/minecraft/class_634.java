// Plain stand-in for Minecraft's class_634 (ClientPlayNetworkHandler), for running the mod outside the game.
package net.minecraft;

// The client's connection to the server; in the stand-in payloads go through Fabric's networking, so it only marks a live connection.
public class class_634 {
}

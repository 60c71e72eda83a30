// Plain stand-in for Minecraft's class_9135 (PacketCodecs), for running the mod outside the game.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    private class_9135() {
    }

    /** A UTF-8 string: byte length (int) then the bytes. */
    public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
        @Override
        public void encode(class_9129 buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }

        @Override
        public String decode(class_9129 buf) {
            int length = buf.readInt();
            return new String(buf.readBytes(length), StandardCharsets.UTF_8);
        }
    };
}

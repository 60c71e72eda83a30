// Plain stand-in for Minecraft's class_9129 (RegistryByteBuf), a growable byte buffer, for running the mod outside the game.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] data = new byte[64];
    private int writeIndex;
    private int readIndex;

    /**
     * Unlike Minecraft's, this buffer is built without a registry manager.
     */
    public class_9129() {
    }

    public void writeInt(int value) {
        writeBytes(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    public int readInt() {
        byte[] b = readBytes(4);
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    public void writeBytes(byte[] bytes) {
        if (writeIndex + bytes.length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writeIndex + bytes.length));
        }
        System.arraycopy(bytes, 0, data, writeIndex, bytes.length);
        writeIndex += bytes.length;
    }

    /**
     * Netty's readBytes(int) returns a new ByteBuf; this stub returns a byte array copy instead.
     */
    public byte[] readBytes(int length) {
        if (length < 0 || length > readableBytes()) {
            throw new IndexOutOfBoundsException("read " + length + " bytes, " + readableBytes() + " readable");
        }
        byte[] out = Arrays.copyOfRange(data, readIndex, readIndex + length);
        readIndex += length;
        return out;
    }

    public int readableBytes() {
        return writeIndex - readIndex;
    }
}

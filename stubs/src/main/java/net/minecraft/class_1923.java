// Plain stand-in for Minecraft's class_1923 (ChunkPos), for running the mod outside the game.
package net.minecraft;

public class class_1923 {
    public final int x;
    public final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** The 16x16 column holding the block. */
    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** x in the low 32 bits, z in the high 32 bits. */
    public long toLong() {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}

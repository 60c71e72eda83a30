// The stand-in host's part: the console the stand-in prints what the player sees to.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Console {
    private static final List<String> LINES = new ArrayList<>();

    private Console() {
    }

    /** Prints one line to stdout and keeps it until the next drain(). */
    public static synchronized void print(String line) {
        System.out.println(line);
        LINES.add(line);
    }

    /** The lines printed since the last drain, oldest first; clears them. */
    public static synchronized List<String> drain() {
        List<String> out = List.copyOf(LINES);
        LINES.clear();
        return out;
    }
}

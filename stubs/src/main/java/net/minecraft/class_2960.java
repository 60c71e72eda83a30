// Plain stand-in for Minecraft's class_2960 (Identifier), for running the mod outside the game.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        check(namespace, false);
        check(path, true);
        this.namespace = namespace;
        this.path = path;
    }

    private static void check(String part, boolean slash) {
        if (part.isEmpty()) throw new IllegalArgumentException("Empty identifier part");
        for (char c : part.toCharArray()) {
            boolean ok = (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.' || (slash && c == '/');
            if (!ok) throw new IllegalArgumentException("Invalid character '" + c + "' in identifier part: " + part);
        }
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** "torch" -> minecraft:torch, "betterpve:pve_coin" -> betterpve:pve_coin. */
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        // An id that starts with a colon throws here, from its empty namespace, where Minecraft
        // reads it as the minecraft namespace.
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12832() {
        return path;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

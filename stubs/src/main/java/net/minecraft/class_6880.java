// Plain stand-in for Minecraft's class_6880 (RegistryEntry) and class_6880.class_6883 (RegistryEntry.Reference), for running the mod outside the game.
package net.minecraft;

/** A registered value together with its key. */
public interface class_6880<T> {
    T value();

    class_5321<T> key();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public class_5321<T> key() {
            return key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_6883<?> other && key.equals(other.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return key.method_29177().toString();
        }
    }
}

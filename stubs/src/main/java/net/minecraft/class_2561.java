// Plain stand-in for Minecraft's class_2561 (Text, with MutableText flattened in), for running the mod outside the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Literal or translatable text with appended siblings. */
public class class_2561 {
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    /**
     * Only a key is kept here, with no format arguments and no style, unlike Minecraft's
     * translatable text.
     */
    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_27693(String text) {
        return method_10852(method_43470(text));
    }

    /** The plain string: this text (translated) followed by its siblings. */
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? literal : Lang.MAP.getOrDefault(key, key));
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public String toString() {
        // Returns the plain string here, unlike Minecraft, where toString describes the text's
        // content, style and siblings.
        return getString();
    }

    /** en_us translations from every assets/<ns>/lang/en_us.json on the classpath, read once. */
    private static final class Lang {
        static final Map<String, String> MAP = load();

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = class_2561.class.getClassLoader();
            try {
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("jar")) {
                        JarURLConnection connection = (JarURLConnection) root.openConnection();
                        connection.setUseCaches(false);
                        try (JarFile jar = connection.getJarFile()) {
                            for (JarEntry entry : Collections.list(jar.entries())) {
                                if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                    try (InputStream in = jar.getInputStream(entry)) {
                                        read(in, map);
                                    }
                                }
                            }
                        }
                    } else {
                        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                            for (Path namespace : namespaces) {
                                Path file = namespace.resolve("lang/en_us.json");
                                if (Files.isRegularFile(file)) {
                                    try (InputStream in = Files.newInputStream(file)) {
                                        read(in, map);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read lang files", e);
            }
            return map;
        }

        private static void read(InputStream in, Map<String, String> map) throws IOException {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    map.putIfAbsent(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
    }
}

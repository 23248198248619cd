// Stand-in for Forge, not the real one: a config file of categories, keys and comments.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private static class Property {
        /**
         * Only keeps the file, whereas Forge's constructor already loads it, so here load must run
         * before any get.
         */
        char type;
        String value;
        String comment;
    }

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file, if there is one; lines look like {@code B:"Key"=true}. */
    public void load() {
        categories.clear();
        // A missing file leaves no values and creates nothing here, where Forge creates an empty
        // file.
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int equals = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && equals > 2 && line.charAt(1) == ':') {
                    Property property = new Property();
                    property.type = line.charAt(0);
                    property.value = line.substring(equals + 1).trim();
                    categories.computeIfAbsent(category, k -> new LinkedHashMap<>())
                            .put(line.substring(2, equals).replace("\"", "").trim(), property);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Property get(String name, String category, char type, String defaultValue, String comment) {
        Map<String, Property> properties = categories.computeIfAbsent(category, k -> new LinkedHashMap<>());
        Property property = properties.get(name);
        if (property == null) {
            property = new Property();
            property.value = defaultValue;
            properties.put(name, property);
            changed = true;
        }
        property.type = type;
        property.comment = comment;
        return property;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(name, category, 'B', String.valueOf(defaultValue),
                comment + " [default: " + defaultValue + "]").value);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        String value = get(name, category, 'S', Float.toString(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]").value;
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(value)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        categories.forEach((category, properties) -> {
            out.append('\n').append(category).append(" {\n");
            properties.forEach((name, property) -> {
                if (property.comment != null) {
                    out.append("    # ").append(property.comment).append('\n');
                }
                out.append("    ").append(property.type).append(":\"").append(name).append("\"=")
                        .append(property.value).append("\n\n");
            });
            out.append("}\n");
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}

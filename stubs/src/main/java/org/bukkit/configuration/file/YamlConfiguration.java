// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        // Header comments are not kept here, whereas Bukkit writes the header read from the file
        // back on save.
        String dump = yaml().dump(toMap(this));
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) {
        Object root;
        try {
            root = yaml().load(contents);
        } catch (YAMLException e) {
            // Bukkit throws the checked InvalidConfigurationException here, and also for a top
            // level that is not a map.
            throw new IllegalArgumentException("Invalid YAML: " + e.getMessage(), e);
        }
        if (root != null && !(root instanceof Map)) {
            throw new IllegalArgumentException("Top level is not a Map");
        }
        map.clear();
        if (root != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) root).entrySet()) {
                set(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    /** A missing or unreadable file gives an empty configuration (the error is logged), as in Bukkit. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.load(file);
            } catch (IOException | IllegalArgumentException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        try {
            for (int n; (n = reader.read(buf)) != -1; ) {
                sb.append(buf, 0, n);
            }
            config.loadFromString(sb.toString());
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("Cannot load configuration from stream: " + e);
        }
        return config;
    }

    private static Yaml yaml() {
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dump.setAllowUnicode(true);
        dump.setIndent(2);
        LoaderOptions load = new LoaderOptions();
        return new Yaml(new SafeConstructor(load), new Representer(dump), dump, load);
    }

    private static Map<String, Object> toMap(MemorySection section) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : section.getValues(false).entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof MemorySection ? toMap((MemorySection) v) : v);
        }
        return out;
    }
}

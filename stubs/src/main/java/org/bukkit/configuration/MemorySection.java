// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A tree of sections keyed by '.'-separated paths; keys keep their insertion order. */
public class MemorySection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public Object get(String path) {
        return get(path, null);
    }

    public Object get(String path, Object def) {
        MemorySection section = this;
        // An empty path looks up the key "" here, whereas Bukkit returns the section itself.
        String[] keys = path.split("\\.", -1);
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof MemorySection)) {
                return def;
            }
            section = (MemorySection) child;
        }
        Object value = section.map.get(keys[keys.length - 1]);
        return value == null ? def : value;
    }

    /** null removes the value; a Map becomes a section. */
    public void set(String path, Object value) {
        MemorySection section = this;
        // An empty path stores the value under the key "" here, whereas Bukkit throws
        // IllegalArgumentException.
        String[] keys = path.split("\\.", -1);
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof MemorySection)) {
                if (value == null) {
                    return;
                }
                child = new MemorySection();
                section.map.put(keys[i], child);
            }
            section = (MemorySection) child;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof Map) {
            MemorySection child = new MemorySection();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                child.set(String.valueOf(e.getKey()), e.getValue());
            }
            section.map.put(key, child);
        } else {
            section.map.put(key, value);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        // A section gives null here, whereas Bukkit returns the section's toString() text.
        return value == null || value instanceof MemorySection ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** Strings, numbers and booleans of the list as text; an empty list when missing. */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
                    result.add(o.toString());
                }
            }
        }
        return result;
    }

    /** deep: every path (sections included) with its value. */
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        collect("", deep, result);
        return result;
    }

    private void collect(String prefix, boolean deep, Map<String, Object> out) {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(prefix + e.getKey(), e.getValue());
            if (deep && e.getValue() instanceof MemorySection) {
                ((MemorySection) e.getValue()).collect(prefix + e.getKey() + ".", true, out);
            }
        }
    }
}

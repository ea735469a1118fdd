// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Child-first for whatever the plugin jar or folder holds (classes and resources), parent-first for
 * the rest, so each server start gets fresh static state even when the plugin is also on the class path.
 */
final class PluginClassLoader extends URLClassLoader {
    PluginClassLoader(URL location, ClassLoader parent) {
        super(new URL[] {location}, parent);
    }

    /**
     * CraftBukkit's plugin loader asks the parent first; here the plugin's copy wins.
     */
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null && !name.startsWith("java.") && findResource(name.replace('.', '/') + ".class") != null) {
                c = findClass(name);
            }
            if (c == null) {
                return super.loadClass(name, resolve);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}

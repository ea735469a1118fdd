// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Handlers run by priority, then in registration order (methods of one listener by name). */
final class CraftPluginManager implements PluginManager {
    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Listener listener, Method method) {
            this.listener = listener;
            this.method = method;
            this.annotation = method.getAnnotation(EventHandler.class);
        }
    }

    private final CraftServer server;
    private final List<Handler> handlers = new ArrayList<Handler>();

    CraftPluginManager(CraftServer server) {
        this.server = server;
    }

    /**
     * The plugin argument is ignored, whereas Bukkit throws IllegalPluginAccessException for a
     * plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> found = new ArrayList<Method>();
        for (Method m : methods) {
            // Bukkit logs an error for a handler method that fails this check, whereas here it is
            // skipped silently.
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0]) && !m.isBridge()) {
                m.setAccessible(true);
                found.add(m);
            }
        }
        Collections.sort(found, new Comparator<Method>() {
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Method m : found) {
            handlers.add(new Handler(listener, m));
        }
    }

    public void callEvent(Event event) {
        List<Handler> due = new ArrayList<Handler>();
        for (Handler h : handlers) {
            // Matching by isInstance gives a handler of a parent event type every subtype, whereas
            // Bukkit dispatches through the HandlerList of the parameter's class.
            if (h.method.getParameterTypes()[0].isInstance(event)) {
                due.add(h);
            }
        }
        Collections.sort(due, new Comparator<Handler>() {
            public int compare(Handler a, Handler b) {
                return a.annotation.priority().compareTo(b.annotation.priority());
            }
        });
        for (Handler h : due) {
            if (h.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.recordError(event.getEventName() + " in " + h.listener.getClass().getName() + "."
                        + h.method.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.recordError(event.getEventName() + " in " + h.listener.getClass().getName() + "."
                        + h.method.getName(), e);
            }
        }
    }
}

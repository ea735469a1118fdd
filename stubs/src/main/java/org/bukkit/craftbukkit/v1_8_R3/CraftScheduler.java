// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Time moves only on CraftServer.tick; async tasks also run on the tick, in order. */
final class CraftScheduler implements BukkitScheduler {
    private static final class Task {
        final int id;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private final CraftServer server;
    private final List<Task> tasks = new ArrayList<Task>();
    private int nextId = 1;

    CraftScheduler(CraftServer server) {
        this.server = server;
    }

    private int schedule(Runnable task, long delay, long period) {
        if (task == null) {
            throw new IllegalArgumentException("Task cannot be null");
        }
        Task t = new Task(nextId++, task, server.getCurrentTick() + Math.max(delay, 1), period);
        tasks.add(t);
        return t.id;
    }

    /**
     * The plugin argument is ignored here; CraftBukkit rejects a null or disabled plugin.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, -1);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, Math.max(period, 1));
    }

    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, -1);
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(t -> t.id == taskId);
    }

    void cancelAll() {
        tasks.clear();
    }

    /** Runs, in id order, the tasks due at this tick. */
    void runDue(long tick) {
        List<Task> due = new ArrayList<Task>();
        for (Task t : tasks) {
            if (t.nextRun <= tick) {
                due.add(t);
            }
        }
        for (Task t : due) {
            if (!tasks.contains(t)) {
                continue; // cancelled by a task that ran before it this tick
            }
            if (t.period > 0) {
                t.nextRun = tick + t.period;
            } else {
                tasks.remove(t);
            }
            try {
                t.runnable.run();
            } catch (Throwable e) {
                server.recordError("task " + t.id + " (" + t.runnable.getClass().getName() + ")", e);
            }
        }
    }
}

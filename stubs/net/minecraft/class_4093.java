// Stand-in for Minecraft's ReentrantThreadExecutor (class_4093): tasks queue for the side's next run of tasks.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_4093<R extends Runnable> implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}

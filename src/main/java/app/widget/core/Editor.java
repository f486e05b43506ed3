/*
 * Contract for a batch edit of stored tasks: iterate them, stage updates, additions and removals,
 * then close to apply them.
 */
package app.widget.core;

/**
 * A batch of changes to the stored tasks ({@link CacheDao#createSnapshot()}): the tasks it walks
 * over, the ones it updates, adds and removes, applied when it is closed.
 */
public interface Editor extends Iterable<TaskInfo> {
    void close();

    void update(int taskId, TaskInfo info);

    void add(TaskInfo info);

    void remove(TaskInfo info);
}

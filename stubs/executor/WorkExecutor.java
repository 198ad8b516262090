package executor;

/** Stand-in for WorkManager's task executor, which the constraint trackers are built with. */
public interface WorkExecutor {
}

package evrevel.mynameddd.livewp;

/** Runs queued tasks later, off the caller's thread. */
public interface TaskExecutor {

  void enqueue(Runnable task);
}

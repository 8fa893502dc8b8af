package evrevel.mynameddd.livewp;

/** Sends its work to its executor: TaskRunner(10, ...) enqueues an ActionRunnable that runs it. */
public final class WorkDispatcher {

  public final TaskExecutor executor;
  public final Runnable work;

  public WorkDispatcher(TaskExecutor executor, Runnable work) {
    this.executor = executor;
    this.work = work;
  }
}

package evrevel.mynameddd.livewp;

/** Holds work put off until a posted TaskRunner(2, ...) runs it. */
public final class DeferredRunner {

  public final Runnable work;

  public DeferredRunner(Runnable work) {
    this.work = work;
  }

  public static void execute(DeferredRunner runner) {
    runner.work.run();
  }
}

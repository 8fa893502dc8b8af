package evrevel.mynameddd.livewp;

/** Runs the dispatcher's work on the executor that took it; type names the action. */
public final class ActionRunnable implements Runnable {

  public final int type;
  public final WorkDispatcher dispatcher;

  public ActionRunnable(int type, WorkDispatcher dispatcher) {
    this.type = type;
    this.dispatcher = dispatcher;
  }

  @Override
  public void run() {
    dispatcher.work.run();
  }
}

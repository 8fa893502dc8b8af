/*
 * Passes 0 to the base controller and sets the default level when started.
 */
package evrevel.mynameddd.livewp;

public final class ControllerWrapper extends BaseController implements ControllerInterface {

    protected ControllerWrapper() {
        super(0);
    }

    @Override public final void start() {
        setLevel(Levels.DEFAULT);
    }
}

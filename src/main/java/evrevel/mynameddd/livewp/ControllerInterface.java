/*
 * A single start() entry point for something that can be started.
 */
package evrevel.mynameddd.livewp;

public interface ControllerInterface {
    void start();
}

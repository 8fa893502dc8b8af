/*
 * Argument checks: checkArgument throws IllegalArgumentException with the given message when the
 * condition is false.
 */
package evrevel.mynameddd.livewp;

public final class Checks {

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

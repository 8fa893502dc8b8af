/*
 * Holds the default level value, 0.
 */
package evrevel.mynameddd.livewp;

public final class Levels {
    public static final int DEFAULT = 0;
}

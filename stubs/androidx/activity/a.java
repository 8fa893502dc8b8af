// Stand-in for an androidx.activity class under the short name the code gives it: the code runs and
// clears its pending runnable, which the published artifact does not expose.
package androidx.activity;

/** Holds a runnable that is still to run. */
public class a {

    public Runnable runnable;
}

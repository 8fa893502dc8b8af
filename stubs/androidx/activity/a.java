// Stand-in for an androidx.activity class: the code calls its member under the name D, which the
// published artifact does not hold.
package androidx.activity;

/** Holds a runnable that is still to run. */
public class a {

    public Runnable D;
}

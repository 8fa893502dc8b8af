package evrevel.mynameddd.livewp;

/**
 * A rule of a Counters instance, in one of its variants; rules share that instance's counters.
 */
public abstract class Rule {

    public final Counters counters;
    public final int variant;

    protected Rule(Counters counters, int variant) {
        this.counters = counters;
        this.variant = variant;
    }
}

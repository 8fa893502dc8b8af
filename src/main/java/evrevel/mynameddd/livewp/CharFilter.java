package evrevel.mynameddd.livewp;

/** Decides which characters pass. */
public abstract class CharFilter {
    public abstract boolean accept(char c);
}

/*
 * A Rule that adds nothing to Rule's counters and variant.
 */
package evrevel.mynameddd.livewp;

public final class RuleB extends Rule {

    public RuleB(Counters counters, int variant) {
        super(counters, variant);
    }
}

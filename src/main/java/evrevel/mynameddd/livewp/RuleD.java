/*
 * A Rule that adds nothing to Rule's counters and variant.
 */
package evrevel.mynameddd.livewp;

public final class RuleD extends Rule {

    public RuleD(Counters counters, int variant) {
        super(counters, variant);
    }
}

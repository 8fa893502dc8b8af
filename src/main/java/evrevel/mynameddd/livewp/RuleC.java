/*
 * A Rule that adds nothing to Rule's counters and variant.
 */
package evrevel.mynameddd.livewp;

public final class RuleC extends Rule {

    public RuleC(Counters counters, int variant) {
        super(counters, variant);
    }
}

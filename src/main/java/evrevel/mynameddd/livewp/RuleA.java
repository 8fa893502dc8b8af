/*
 * A Rule that adds nothing to Rule's counters and variant.
 */
package evrevel.mynameddd.livewp;

public final class RuleA extends Rule {

    public RuleA(Counters counters, int variant) {
        super(counters, variant);
    }
}

/*
 * A Rule that adds nothing to Rule's counters and variant.
 */
package evrevel.mynameddd.livewp;

public final class RuleE extends Rule {

    public RuleE(Counters counters, int variant) {
        super(counters, variant);
    }
}

/*
 * Holds a large set of public int counters, all starting at zero, together with a fixed array of
 * twelve rule objects. Each rule is constructed with this Counters instance and an index of 0, 1
 * or 2, so a rule can reach the same counters that every other rule sees. The counters have no
 * accessors or locking, and code holding the instance reads and changes them directly. Because
 * Java runs field initializers in textual order, every counter is already zero when the rule
 * constructors receive this.
 */
package evrevel.mynameddd.livewp;

public final class Counters {
    /**
     * Upper-case letters A through F each have a plain counter and variants 0, 1 and 2, which
     * makes four per letter.
     */
    public int countA = 0;
    public int countA0 = 0;
    public int countA1 = 0;
    public int countA2 = 0;
    public int countB = 0;
    public int countB0 = 0;
    public int countB1 = 0;
    public int countB2 = 0;
    public int countC = 0;
    public int countC0 = 0;
    public int countC1 = 0;
    public int countC2 = 0;
    public int countD = 0;
    public int countD0 = 0;
    public int countD1 = 0;
    public int countD2 = 0;
    public int countE = 0;
    public int countE0 = 0;
    public int countE1 = 0;
    public int countE2 = 0;
    public int countF = 0;
    public int countF0 = 0;
    public int countF1 = 0;
    public int countF2 = 0;
    public int countG = 0;
    public int countG0 = 0;
    public int countG1 = 0;
    /**
     * From G to Z, upper-case letters have only a plain counter and variants 0 and 1, three per
     * letter, so names such as countG2 do not exist.
     */
    public int countH = 0;
    public int countH0 = 0;
    public int countH1 = 0;
    public int countI = 0;
    public int countI0 = 0;
    public int countI1 = 0;
    public int countJ = 0;
    public int countJ0 = 0;
    public int countJ1 = 0;
    public int countK = 0;
    public int countK0 = 0;
    public int countK1 = 0;
    public int countL = 0;
    public int countL0 = 0;
    public int countL1 = 0;
    public int countM = 0;
    public int countM0 = 0;
    public int countM1 = 0;
    public int countN = 0;
    public int countN0 = 0;
    public int countN1 = 0;
    public int countO = 0;
    public int countO0 = 0;
    public int countO1 = 0;
    public int countP = 0;
    public int countP0 = 0;
    public int countP1 = 0;
    public int countQ = 0;
    public int countQ0 = 0;
    public int countQ1 = 0;
    public int countR = 0;
    public int countR0 = 0;
    public int countR1 = 0;
    public int countS = 0;
    public int countS0 = 0;
    public int countS1 = 0;
    public int countT = 0;
    public int countT0 = 0;
    public int countT1 = 0;
    public int countU = 0;
    public int countU0 = 0;
    public int countU1 = 0;
    public int countV = 0;
    public int countV0 = 0;
    public int countV1 = 0;
    public int countW = 0;
    public int countW0 = 0;
    public int countW1 = 0;
    public int countX = 0;
    public int countX0 = 0;
    public int countX1 = 0;
    public int countY = 0;
    public int countY0 = 0;
    public int countY1 = 0;
    public int countZ = 0;
    public int countZ0 = 0;
    public int countZ1 = 0;
    /**
     * Every lower-case letter from a to z has four counters, the plain one plus variants 0, 1 and
     * 2. That gives 104 here against 84 for the upper-case letters, 188 in all.
     */
    public int counta = 0;
    public int counta0 = 0;
    public int counta1 = 0;
    public int counta2 = 0;
    public int countb = 0;
    public int countb0 = 0;
    public int countb1 = 0;
    public int countb2 = 0;
    public int countc = 0;
    public int countc0 = 0;
    public int countc1 = 0;
    public int countc2 = 0;
    public int countd = 0;
    public int countd0 = 0;
    public int countd1 = 0;
    public int countd2 = 0;
    public int counte = 0;
    public int counte0 = 0;
    public int counte1 = 0;
    public int counte2 = 0;
    public int countf = 0;
    public int countf0 = 0;
    public int countf1 = 0;
    public int countf2 = 0;
    /**
     * Here the lower-case g has a variant 2 that the upper-case G lacks, so the two cases do not
     * mirror each other.
     */
    public int countg = 0;
    public int countg0 = 0;
    public int countg1 = 0;
    public int countg2 = 0;
    public int counth = 0;
    public int counth0 = 0;
    public int counth1 = 0;
    public int counth2 = 0;
    public int counti = 0;
    public int counti0 = 0;
    public int counti1 = 0;
    public int counti2 = 0;
    public int countj = 0;
    public int countj0 = 0;
    public int countj1 = 0;
    public int countj2 = 0;
    public int countk = 0;
    public int countk0 = 0;
    public int countk1 = 0;
    public int countk2 = 0;
    public int countl = 0;
    public int countl0 = 0;
    public int countl1 = 0;
    public int countl2 = 0;
    public int countm = 0;
    public int countm0 = 0;
    public int countm1 = 0;
    public int countm2 = 0;
    public int countn = 0;
    public int countn0 = 0;
    public int countn1 = 0;
    public int countn2 = 0;
    public int counto = 0;
    public int counto0 = 0;
    public int counto1 = 0;
    public int counto2 = 0;
    public int countp = 0;
    public int countp0 = 0;
    public int countp1 = 0;
    public int countp2 = 0;
    public int countq = 0;
    public int countq0 = 0;
    public int countq1 = 0;
    public int countq2 = 0;
    public int countr = 0;
    public int countr0 = 0;
    public int countr1 = 0;
    public int countr2 = 0;
    public int counts = 0;
    public int counts0 = 0;
    public int counts1 = 0;
    public int counts2 = 0;
    public int countt = 0;
    public int countt0 = 0;
    public int countt1 = 0;
    public int countt2 = 0;
    public int countu = 0;
    public int countu0 = 0;
    public int countu1 = 0;
    public int countu2 = 0;
    public int countv = 0;
    public int countv0 = 0;
    public int countv1 = 0;
    public int countv2 = 0;
    public int countw = 0;
    public int countw0 = 0;
    public int countw1 = 0;
    public int countw2 = 0;
    public int countx = 0;
    public int countx0 = 0;
    public int countx1 = 0;
    public int countx2 = 0;
    public int county = 0;
    public int county0 = 0;
    public int county1 = 0;
    public int county2 = 0;
    public int countz = 0;
    public int countz0 = 0;
    public int countz1 = 0;
    public int countz2 = 0;
    /**
     * Declared after every counter, so it is built last. The array order is not sorted by index:
     * RuleA 0, RuleD 0, RuleE 0, then the five rules of index 1, then RuleA 2 and RuleB 2, and
     * finally RuleB 0 and RuleC 0. Code that walks the array sees them in this order. Across the
     * twelve, RuleA and RuleB each appear three times, and RuleC, RuleD and RuleE twice.
     */
    public final Rule[] rules = {
            new RuleA(this, 0),
            new RuleD(this, 0),
            new RuleE(this, 0),
            new RuleA(this, 1),
            new RuleB(this, 1),
            new RuleC(this, 1),
            new RuleD(this, 1),
            new RuleE(this, 1),
            new RuleA(this, 2),
            new RuleB(this, 2),
            new RuleB(this, 0),
            new RuleC(this, 0)

    };
}

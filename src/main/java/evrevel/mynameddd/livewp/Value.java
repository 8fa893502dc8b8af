package evrevel.mynameddd.livewp;

/**
 * A value of the scope form; NULL is the absence of one.
 */
public class Value {

    public static final Value NULL = new Value();
}

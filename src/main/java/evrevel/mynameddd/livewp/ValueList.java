/*
 * Holds the given list by reference and gives its indices 0 to size minus 1 as boxed integers, so
 * callers can walk the items in order.
 */
package evrevel.mynameddd.livewp;

import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

/**
 * A list of values, evaluated in index order.
 */
public final class ValueList extends Value {

    private final List<Value> items;

    public ValueList(List<Value> items) {
        this.items = items;
    }

    /**
     * The range is fixed from the size at the time of the call; three items give 0, 1, 2.
     */
    public Iterator<Integer> indices() {
        return IntStream.range(0, items.size()).iterator();
    }

    public Value get(int index) {
        return items.get(index);
    }
}

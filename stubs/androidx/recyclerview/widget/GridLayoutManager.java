/*
 * Stand-in for androidx.recyclerview's GridLayoutManager: the app calls GridLayoutManager(int) and
 * GridLayoutManager(), which the published artifact lacks. It only carries the span count that the
 * RecyclerView stand-in lays its rows out by.
 */
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Two columns. */
    public GridLayoutManager() {
        this(2);
    }

    public int getSpanCount() {
        return spanCount;
    }
}

/*
 * Stand-in for androidx.recyclerview's GridLayoutManager: the library ships as an AAR, which this Maven
 * build puts on no class path. It only carries the span count that the RecyclerView stand-in lays its
 * rows out by.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}

/*
 * Stand-in for androidx.recyclerview's RecyclerView: the library ships as an AAR, which this Maven
 * build puts on no class path. This one is a scrolling grid that binds every adapter item at once,
 * spanCount to a row.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    private void rebuild() {
        if (adapter != null && layoutManager != null) fill(adapter);
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        rows.removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // This stub gives every item view type 0 and a new holder. The library asks
            // getItemViewType for the type and reuses holders as rows scroll.
            VH holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, i);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}

package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx's LinearLayoutManager: the RecyclerView stand-in already lays its rows out
 * in a column.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Does nothing here; in androidx this manager positions the rows.
     */
    public LinearLayoutManager(Context context) {
    }
}

/*
 * Stand-in for the support library's RecyclerView, handing on to the framework's ListView: the
 * adapter is a BaseAdapter, and the layout manager always lists vertically.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** The adapter base, handing on to BaseAdapter. */
    public abstract static class Adapter extends BaseAdapter {
    }

    /** The layout-manager base. */
    public abstract static class LayoutManager {
    }
}

/*
 * Stand-in for the support library's RecyclerView, handing on to the framework's ListView: the
 * adapter (en) is a BaseAdapter, and the layout manager (ey) always lists vertically.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(ey layoutManager) {
    }
}

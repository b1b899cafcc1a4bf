/* Stand-in for the support library's RecyclerView adapter base, handing on to BaseAdapter. */
package android.support.v7.widget;

import android.widget.BaseAdapter;

public abstract class en extends BaseAdapter {

    /** The data changed. */
    public final void f() {
        notifyDataSetChanged();
    }
}

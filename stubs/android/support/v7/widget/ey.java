/* Stand-in for the support library's RecyclerView layout-manager base. */
package android.support.v7.widget;

public abstract class ey {
}

/*
 * Stand-in for the support library's Fragment. It hands on to the framework's
 * android.app.Fragment, so activities host it with getFragmentManager().
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}

/* Stand-in for the Lock9View widget's callback: handed the drawn pattern. */
package com.takwolf.android.lock9;

public interface a {
    void a(String password);
}

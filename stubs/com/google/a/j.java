/* Stand-in for Gson's mapper under its short names, handing on to com.google.gson.Gson. */
package com.google.a;

import com.google.gson.Gson;

public class j {
    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}

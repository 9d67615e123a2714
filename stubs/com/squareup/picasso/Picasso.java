// Stand-in for Picasso (com.squareup.picasso): entry point of get().load(resId).resize(w, h).into(view).
package com.squareup.picasso;

public class Picasso {
    private static Picasso instance;

    private Picasso() {
    }

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(resourceId);
    }
}

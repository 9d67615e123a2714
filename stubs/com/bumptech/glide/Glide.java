// Stand-in for Glide (com.bumptech.glide): entry point of with(context).load(path).into(view).
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}

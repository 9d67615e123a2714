// Stand-in for Glide's RequestManager (com.bumptech.glide): starts a request for a file path.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}

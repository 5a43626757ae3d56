// Stand-in for the Facebook SDK's GraphRequest (com.facebook:facebook-core), which this build does not
// ship. There is no Graph API server here: a request is answered with a response that has no JSON.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    public final String graphPath;
    public final JSONObject graphObject;
    public final Callback callback;

    private GraphRequest(String graphPath, JSONObject graphObject, Callback callback) {
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** A POST of graphObject to graphPath; accessToken null means the app's own token. */
    public static GraphRequest newPostRequest(Object accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        // The access token is ignored in this stub, whereas the Facebook SDK sends the request
        // with it.
        return new GraphRequest(graphPath, graphObject, callback);
    }

    /** Sends the request and hands the response to the callback; unsent here, so it carries no JSON. */
    public GraphResponse executeAndWait() {
        GraphResponse response = new GraphResponse(this, null);
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}

// Stand-in for the Facebook SDK's GraphResponse (com.facebook:facebook-core), which this build does not
// ship: the answer to a GraphRequest.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final GraphRequest request;
    private final JSONObject jsonObject;

    public GraphResponse(GraphRequest request, JSONObject jsonObject) {
        this.request = request;
        this.jsonObject = jsonObject;
    }

    public GraphRequest getRequest() {
        return request;
    }

    /** The JSON body of the answer, or null when there was none. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}

/*
 * Reads the install referrer once the referrer service connects, parses its utm_* parameters,
 * fills the matching placeholders in a URL template and queues that URL as a Volley request.
 * SplashActivity.sendInstallReferrer builds the client, passes it here with the template and
 * itself, and starts the connection; the client then calls onInstallReferrerSetupFinished. The
 * queued PostbackRequest records success in the app preferences, while PostbackResponseListener
 * and PostbackErrorListener only log. When the referrer feature is reported unsupported, the
 * postback is marked sent instead.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.zenbelio.cleanmasterpro.App;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    /**
     * The client this listener was registered with; it is used to read the referrer details and is
     * then ended.
     */
    public final InstallReferrerClient client;
    /**
     * Despite its name, this holds the URL template with {utm_medium}, {utm_source} and
     * {utm_campaign} placeholders, not the referrer string.
     */
    public final String referrer;
    public final SplashActivity activity;

    public InstallReferrerHandler(InstallReferrerClient client, String referrer, SplashActivity activity) {
        this.client = client;
        this.referrer = referrer;
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = this.client;
        // Codes follow InstallReferrerClient.InstallReferrerResponse: 0 is OK, 1
        // SERVICE_UNAVAILABLE and 2 FEATURE_NOT_SUPPORTED. Any other code, such as a developer
        // error or a disconnect, falls to default and leaves post_sent as it was.
        switch (responseCode) {
            case 0:
                Ref.ObjectRef<String> urlRef;
                try {
                    ReferrerDetails installReferrer = client.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(installReferrer, "referrerClient.installReferrer");
                    String referrerString = installReferrer.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(referrerString, "response.installReferrer");
                    // Only = and & are decoded, ignoring case so %3d works too, so that the split
                    // below can find the pairs; other escapes stay encoded. Example:
                    // utm_source%3Dads%26utm_medium%3Dcpc becomes utm_source=ads&utm_medium=cpc.
                    referrerString = StringsKt.replace(referrerString, "%3D", "=", true);
                    referrerString = StringsKt.replace(referrerString, "%26", "&", true);
                    // There is no limit on the split and empty pieces are kept, so a trailing &
                    // adds the key "" with value nil.
                    List parts = StringsKt.split(referrerString, new String[]{"&"}, false, 0);
                    // Split each "key=value" pair; a missing key or value maps to "nil"
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    for (String element : (List<String>) parts) {
                        String key = element;
                        int separator = StringsKt.indexOf(element, "=", 0, false);
                        String value = "nil";
                        // The test is > 0 rather than >= 0, so a piece that starts with =, such as
                        // =x, keeps the whole piece as its key with nil. A piece with no = works
                        // the same way, and a= gives key a with nil.
                        if (separator > 0) {
                            key = element.substring(0, separator);
                            Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            if (element.length() > separator + 1) {
                                value = element.substring(separator + 1);
                                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                            }
                        }
                        // With a duplicate key the last value wins, and the key keeps its first
                        // insertion position.
                        params.put(key, value);
                    }
                    urlRef = new Ref.ObjectRef<>();
                    urlRef.element = this.referrer;
                    // A placeholder is replaced only when its parameter is present and non-empty.
                    // A parameter parsed as nil is non-empty, so the literal nil is substituted.
                    // Example: template m={utm_medium}&s={utm_source} with only utm_medium=cpc
                    // gives m=cpc&s={utm_source}.
                    String match = params.get("utm_medium");
                    boolean z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        // The placeholder match is case-sensitive, unlike the decoding above.
                        urlRef.element = StringsKt.replace(urlRef.element, "{utm_medium}", match, false);
                    }
                    match = params.get("utm_source");
                    z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        urlRef.element = StringsKt.replace(urlRef.element, "{utm_source}", match, false);
                    }
                    match = params.get("utm_campaign");
                    z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        urlRef.element = StringsKt.replace(urlRef.element, "{utm_campaign}", match, false);
                    }
                    // The connection is ended once the referrer has been read, because the request
                    // below needs only the finished URL.
                    client.endConnection();
                    try {
                        // A new request queue is created on each call, using the activity as its
                        // context.
                        RequestQueue queue = Volley.newRequestQueue(this.activity);
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("App", "Smart Master Pro");
                        String jsonString = jsonBody.toString();
                        Intrinsics.checkNotNullExpressionValue(jsonString, "jsonBody.toString()");
                        // The same ObjectRef goes to the request so that, on a 200 response,
                        // PostbackRequest can save exactly this filled URL under network_id.
                        queue.add(new PostbackRequest(urlRef, jsonString, new PostbackResponseListener(), new PostbackErrorListener()));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (DeadObjectException e) {
                    Log.e("postbackTag", "dead");
                    return;
                } catch (RemoteException e) {
                    // post_sent stays false, so a later launch retries.
                    e.printStackTrace();
                    return;
                }
            // Service unavailable: nothing is recorded.
            case 1:
                return;
            case 2:
                // Feature not supported: post_sent is set to true. onCreate resets it to false on
                // a later launch while network_id is still empty.
                App app = App.instance;
                App.Accessors.getSharedPreferences().setPostSent(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

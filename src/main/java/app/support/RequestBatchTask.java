/*
 * Executes every request in a RequestBatch on the AsyncTask worker thread. The requests run one at
 * a time in list order. Each response is added at the same index as its request, so callers can
 * match them by position.
 */
package app.support;

import android.os.AsyncTask;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.List;

/** Sends a {@link RequestBatch} off the main thread; each request's callback gets its response. */
public final class RequestBatchTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    public final RequestBatch batch;

    public RequestBatchTask(RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : batch) {
            // executeAndWait blocks until the response arrives. That is why this runs in
            // doInBackground and never on the main thread.
            responses.add(request.executeAndWait());
        }
        return responses;
    }
}

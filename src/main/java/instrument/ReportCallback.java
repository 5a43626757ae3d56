/*
 * Completes a report upload: only a JSON answer whose success field is true deletes the report
 * file. A missing or false answer keeps the file on disk for another try.
 */
package instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/** Deletes a report once the server has answered that it took it. */
public final class ReportCallback implements GraphRequest.Callback {
    public final InstrumentReport report;

    public ReportCallback(InstrumentReport report) {
        this.report = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject answer = response.getJSONObject();
        if (answer != null && answer.optBoolean("success")) {
            report.clear();
        }
    }
}

/*
 * Reads the whole file into memory at construction and parses it as one JSON object. Any read or
 * parse error leaves the parsed object null, and isValid and toString both reflect that.
 */
package instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A saved report file: a JSON object with at least a timestamp. */
public final class InstrumentReport {
    public final File file;
    private final JSONObject json;

    public InstrumentReport(File file) {
        this.file = file;
        JSONObject parsed = null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer size comes from file.length() cast to int, and readFully needs exactly
            // that many bytes. A zero-length file gives an empty string, which JSONObject rejects,
            // so the report is invalid.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            parsed = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | JSONException ignored) {
            // An unreadable file gives an invalid report.
        }
        this.json = parsed;
    }

    public boolean isValid() {
        // A parsed object without a timestamp key counts as invalid, and CrashHandler.Reports
        // skips it.
        return json != null && json.has("timestamp");
    }

    /** Deletes the file once the report has been delivered. */
    public void clear() {
        // The result of delete is ignored; a file that could not be removed is listed and sent
        // again on the next send.
        file.delete();
    }

    /** The report's JSON text, or null when the file could not be read. */
    @Override
    public String toString() {
        return json == null ? null : json.toString();
    }
}

/*
 * Parses one JSON object into a map through ReportJson. The kind is stored but every instance
 * parses the same way. IOException from the reader passes to the caller.
 */
package app.support;

import android.util.JsonReader;

import java.io.IOException;

import reportjson.ReportJson;

/** Report parsers merged into one class; kind 10 reads one stack frame as a map of its values. */
public final class ParserCallback implements ReportJson.ObjectParser<Object> {
    public final int kind;

    public ParserCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readFrom(JsonReader reader) throws IOException {
        return ReportJson.parseObject(reader);
    }
}

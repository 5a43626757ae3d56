/*
 * Streaming helpers over android.util.JsonReader. parseArray calls a caller-supplied ObjectParser
 * once per array element, and parseObject flattens one object into name-to-text pairs.
 */
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import report.ReportList;

/** Reads crash-report JSON. */
public final class ReportJson {
    private ReportJson() {
    }

    /** Reads one value from the reader. */
    public interface ObjectParser<T> {
        T readFrom(JsonReader reader) throws IOException;
    }

    /** Reads a JSON array, each element through the parser. */
    public static <T> ReportList<T> parseArray(JsonReader reader, ObjectParser<T> parser) throws IOException {
        // Each parser call must consume exactly one element, or hasNext and endArray go out of
        // step; an empty array gives an empty list.
        ReportList<T> list = new ReportList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.readFrom(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads a JSON object into a map from each name to its value as text; nested values are skipped. */
    public static Map<String, String> parseObject(JsonReader reader) throws IOException {
        // LinkedHashMap keeps the names in the order they appear; a repeated name keeps its last
        // value.
        Map<String, String> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (reader.peek()) {
                case STRING:
                case NUMBER:
                    // Numbers are read as text, so no precision is lost: 12345678901234567890
                    // stays exact.
                    values.put(name, reader.nextString());
                    break;
                case BOOLEAN:
                    values.put(name, String.valueOf(reader.nextBoolean()));
                    break;
                default:
                    // Nested objects, arrays and nulls are skipped, so their names are absent from
                    // the map.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return values;
    }
}

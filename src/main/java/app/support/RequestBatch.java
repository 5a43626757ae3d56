/*
 * A batch of Graph requests held as a list, built as a copy of the given collection. Later changes
 * to that collection do not change the batch.
 */
package app.support;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.Collection;

/** Graph requests sent together. */
public final class RequestBatch extends ArrayList<GraphRequest> {
    public RequestBatch(Collection<GraphRequest> requests) {
        super(requests);
    }
}

/*
 * A value object with final fields, made only through its nested Builder because the constructor
 * is package-private. The builder starts with DEFAULT priority and null extras. build checks only
 * that a backend name was set, then passes its current values to a new context.
 */
package transportcontext;

import scheduling.PriorityMapping;

/** Where and how urgently a batch of events is sent: the backend, its priority and extra bytes. */
public final class TransportContext {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    public final byte[] extras;

    TransportContext(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder {
        private String backendName;
        private PriorityMapping.Priority priority = PriorityMapping.Priority.DEFAULT;
        /** Optional; null when there are none. */
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping.Priority priority) {
            this.priority = priority;
            return this;
        }

        /** Throws IllegalStateException when no backend name is set. */
        public TransportContext build() {
            // Only backendName is required. build can be called again after further setters, and
            // each call makes a new context from the values at that moment.
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContext(backendName, priority, extras);
        }
    }
}

/*
 * Describes one loaded binary and never changes after creation; outside this package it can only
 * be built through Builder, because the constructor is package-private.
 */
package report;

/** A binary loaded in the crashed process: where, how large, its name and build uuid. */
public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    /** Collects the fields; build() needs all but uuid. */
    public static final class Builder {
        public Long baseAddress;
        public Long size;
        public String name;
        public String uuid;

        public BinaryImage build() {
            // Every missing required field is collected into one message: no size and no name
            // gives "Missing required properties: size name".
            String missing = (baseAddress == null ? " baseAddress" : "") + (size == null ? " size" : "")
                    + (name == null ? " name" : "");
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot throw here because nulls were rejected above; uuid alone may stay
            // null.
            return new BinaryImage(baseAddress, size, name, uuid);
        }
    }
}

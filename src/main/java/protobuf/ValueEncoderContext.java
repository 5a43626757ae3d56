package protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueSink;

import java.io.IOException;

/**
 * A {@link ValueSink} that encodes a single value into the configured field of a {@link ProtobufDataEncoder}.
 */
public final class ValueEncoderContext implements ValueSink {
    public final ProtobufDataEncoder encoder;
    /**
     * Cleared by ProtobufDataEncoder before each value encoder call; a second add in the same call
     * throws.
     */
    public boolean alreadyEncoded = false;
    public boolean skipDefault = false;
    /**
     * Rewritten before each use, since the encoder keeps a single instance.
     */
    public FieldDescriptor fieldConfig;

    /** Initialize this context */
    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueSink add(String value) throws IOException {
        if (alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        alreadyEncoded = true;
        // With skipDefault set, an empty string or false writes nothing.
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueSink add(boolean value) throws IOException {
        if (alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        alreadyEncoded = true;
        encoder.encodeInt(fieldConfig, value ? 1 : 0, skipDefault);
        return this;
    }
}

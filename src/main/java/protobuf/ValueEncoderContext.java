/*
 * Lets a ValueEncoder write exactly one scalar into the field that ProtobufDataEncoder set just
 * before calling it. Each add checks and sets alreadyEncoded, so a second add throws, then hands
 * the value to encodeObject or encodeInt with the stored field and skipDefault. One instance
 * serves every value-encoded field of its encoder, which resets these fields before each use.
 */
package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * A value encoder context that encodes a single value into the configured field of a {@link ProtobufDataEncoder}.
 */
public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    public final ProtobufDataEncoder encoder;
    /**
     * Cleared before each value and set by the first add.
     */
    public boolean alreadyEncoded = false;
    public boolean skipDefault = false;
    /**
     * Null until encodeObject sets it before the value encoder runs.
     */
    public FieldDescriptor fieldConfig;

    /** Initialize this context */
    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        alreadyEncoded = true;
        // Goes through encodeObject, so an empty string is dropped under skipDefault.
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        alreadyEncoded = true;
        // false becomes 0 and is skipped under skipDefault.
        encoder.encodeInt(fieldConfig, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        markEncoded();
        encoder.encodeInt(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        markEncoded();
        // Boxed to Long and written by encodeObject's Number branch as a varint.
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        markEncoded();
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        markEncoded();
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        markEncoded();
        encoder.encodeObject(fieldConfig, value, skipDefault);
        return this;
    }

    private void markEncoded() {
        // The same guard the string and boolean overloads repeat inline.
        if (alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        alreadyEncoded = true;
    }
}

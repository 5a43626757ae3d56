/*
 * Encodes a Map.Entry as a nested protobuf message through the encoder context, using the field
 * descriptors from ProtobufDataEncoder.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufDataEncoder;

/** Object encoders merged into one class; only kind 1, a map entry, is used. */
public final class SwitchingEncoder implements ObjectEncoder<Object> {
    public final int kind;

    public SwitchingEncoder(int kind) {
        this.kind = kind;
    }

    /** Writes a map entry as a message with the key in field 1 and the value in field 2. */
    @Override
    public void encode(Object value, ObjectEncoderContext ctx) throws IOException {
        // Anything but a Map.Entry throws ClassCastException here, and kind is never consulted;
        // the key is written before the value.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        ctx.add(ProtobufDataEncoder.keyField, entry.getKey());
        ctx.add(ProtobufDataEncoder.valueField, entry.getValue());
    }
}

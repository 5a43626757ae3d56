package protobuf;

import config.Configurator;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Protocol Buffer encoder */
public final class ProtobufEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> instanceEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * Encode an object as binary Protocol Buffer representation.
     *
     * @param obj The object to encode
     * @param out Sink for encoded data
     */
    public final void encode(Object obj, ByteArrayOutputStream out) throws IOException {
        // The root object is written without a tag or length, only its fields.
        ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(out, objectEncoders, instanceEncoders, fallbackEncoder);
        // A null root writes nothing.
        if (obj == null) return;
        // Raw type sadly
        @SuppressWarnings({"unchecked", "rawtypes"})
        final ObjectEncoder<Object> encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (null == encoder)
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        encoder.encode(obj, dataEncoder);
    }

    /** Configuration holder that provides the default fallback encoder. */
    public static final class InstanceHolder implements Configurator<InstanceHolder> {
        public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();
    }

    /** Create an encoder from the given encoder maps and fallback encoder */
    public ProtobufEncoder(
            HashMap<Class<?>, ObjectEncoder<?>> objectEncoders,
            HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
            UnknownTypeEncoder fallbackEncoder) {
        // The maps are stored as given, so later changes to them affect encoding.
        this.objectEncoders = objectEncoders;
        this.instanceEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}

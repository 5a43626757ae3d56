/*
 * Writes objects in Protocol Buffers wire format as the ObjectEncoderContext handed to each
 * Firebase ObjectEncoder. Every add call ends in encodeObject or encodeInt, which pick the wire
 * type from the value's class, skip zero or empty values when asked, and write a tag of field
 * number shifted left three bits ORed with the wire type. Nested messages are encoded twice, first
 * into a CountingOutputStream to learn their length and then for real after the length prefix, so
 * the out field is swapped during the first pass. Values handled by a ValueEncoder go through the
 * single shared context field.
 */
package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;
import encoding.SwitchingEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * An {@link ObjectEncoderContext} that uses Protocol Buffer encoding.
 */
public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Tags 1 and 2 are the key and value positions of a protobuf map-entry message.
     */
    public static final FieldDescriptor keyField = FieldDescriptor.builder("key")
            .withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor valueField = FieldDescriptor.builder("value")
            .withProperty(AtProtobuf.builder().tag(2).build()).build();

    /**
     * Not final because encodeNested points it at a counting stream during the sizing pass, then
     * restores it.
     */
    public OutputStream out;
    /**
     * Looked up by exact runtime class, so a subclass of a registered type does not match.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> instanceEncoders;
    /** Encodes the entries of map values */
    public static final SwitchingEncoder mapEntryEncoder = new SwitchingEncoder(1);
    /**
     * Used when a value matches no object encoder, value encoder or enum; with UnknownTypeEncoder
     * that means an exception.
     */
    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * Throws if the field has no @Protobuf property.
     */
    public static int fieldNumber(FieldDescriptor field) {
        Protobuf protoConfig = field.getProperty(Protobuf.class);
        // A descriptor built from a plain name carries no Protobuf property, so it fails here.
        if (protoConfig == null)
            throw new EncodingException("Field has no @Protobuf config");
        return protoConfig.tag();
    }

    public ProtobufDataEncoder(
            ByteArrayOutputStream out,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> instanceEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.instanceEncoders = instanceEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        // Zero is the protobuf default and writes nothing; wire type 0 makes the tag just tag <<
        // 3, so tag 3 gives byte 0x18.
        if (value != 0) {
            final Protobuf annotation = field.getProperty(Protobuf.class);
            if (annotation == null)
                throw new EncodingException("Field has no @Protobuf config");
            writeVarint32(annotation.tag() << 3);
            // The unsigned shift makes a negative long take the full ten-byte two's-complement
            // varint.
            writeVarint64(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // Written as varint 1 or 0, so false is skipped as a default.
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return encodeObject(field, value, true);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        // Boxing routes the value to encodeObject's Double branch, a fixed 64-bit field.
        return encodeObject(field, value, true);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // Boxing routes the value to encodeObject's Float branch, a fixed 32-bit field.
        return encodeObject(field, value, true);
    }

    // A field given only by name has no @Protobuf tag, so these throw once they write anything.
    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /** Writes the object's fields at this level, with no tag or length of their own. */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // A null value adds no fields.
        if (value == null)
            return this;
        @SuppressWarnings({"unchecked", "rawtypes"})
        ObjectEncoder<Object> encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (encoder == null)
            throw new EncodingException("No encoder for " + value.getClass());
        encoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /**
     * Encode an arbitrary object.
     * @param skipDefault if set, and the message is length 0 it won't be encoded
     */
    public final ProtobufDataEncoder encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null)
            // Missing field ignored
            return this;
        if (value instanceof CharSequence) {
            CharSequence s = (CharSequence) value;
            // Empty strings are skipped only under skipDefault; collection elements pass false, so
            // an empty element is still written.
            if (skipDefault && s.length() == 0)
                return this;
            // Wire type 2 is length-delimited; field 1 holding "hi" becomes 0x0A 0x02 then the two
            // bytes.
            writeVarint32((fieldNumber(field) << 3) | 2);
            byte[] bytes = s.toString().getBytes(utf8Charset);
            // The length is the UTF-8 byte count, larger than s.length() for non-ASCII text.
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        } else if (value instanceof Collection) {
            // Each element becomes its own occurrence of the same field, an unpacked repeated
            // field; an empty collection writes nothing.
            for (Object element : ((Collection<?>) value))
                // No default value for `Collection`s
                encodeObject(field, element, false);
            return this;
        } else if (value instanceof Map) {
            // Each entry is written as a nested message through mapEntryEncoder under the map's
            // own field number.
            for (Object entry0 : ((Map<?, ?>) value).entrySet()) {
                // Raw types sadly
                @SuppressWarnings("unchecked")
                Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) entry0;
                // No default value for `Map`s
                encodeNested(mapEntryEncoder, field, entry, false);
            }
            return this;
        } else if (value instanceof Double) {
            double v = (double) value;
            // 0.0 is skipped only under skipDefault, and -0.0 compares equal to it, so it is
            // skipped too.
            if (!skipDefault || (v != 0.0)) {
                // Wire type 1 is fixed 64-bit, little-endian as protobuf requires.
                writeVarint32((fieldNumber(field) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(v).array());
            }
            return this;
        } else if (value instanceof Float) {
            float v = (float) value;
            if (!skipDefault || (v != 0.0f)) {
                // Wire type 5 is fixed 32-bit, also little-endian.
                writeVarint32((fieldNumber(field) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array());
            }
            return this;
        } else if (value instanceof Number) {
            Number number = (Number) value;
            // Integer, Long, Short, Byte and other numbers are widened to long and written as
            // varints; longValue drops any fraction.
            long v = number.longValue();
            if (!skipDefault || v != 0) {
                final Protobuf annotation = field.getProperty(Protobuf.class);
                if (annotation == null)
                    throw new EncodingException("Field has no @Protobuf config");
                writeVarint32(annotation.tag() << 3);
                writeVarint64(v);
            }
            return this;
        } else if (value instanceof Boolean) {
            Boolean b = (Boolean) value;
            // Keeps the caller's skipDefault, unlike add(field, boolean), which always skips
            // false.
            encodeInt(field, b ? 1 : 0, skipDefault);
            return this;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            // Byte arrays follow the string rule: skipped when empty under skipDefault, otherwise
            // length-delimited.
            if (skipDefault && bytes.length == 0)
                return this;
            writeVarint32((fieldNumber(field) << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        } else {
            Class<?> clazz = value.getClass();
            // Raw type sadly
            @SuppressWarnings({"unchecked", "rawtypes"})
            ObjectEncoder<Object> encoder = (ObjectEncoder) objectEncoders.get(clazz);
            if (encoder != null) {
                encodeNested(encoder, field, value, skipDefault);
            } else {
                @SuppressWarnings("unchecked")
                Class<Object> valueClass = (Class<Object>) value.getClass();
                @SuppressWarnings({"unchecked", "rawtypes"})
                final ValueEncoder<Object> valueEncoder = (ValueEncoder) instanceEncoders.get(valueClass);
                if (valueEncoder != null) {
                    // Re-arms the shared context: clearing alreadyEncoded allows one add, and the
                    // field and flag tell that add where and how to write.
                    context.alreadyEncoded = false;
                    context.fieldConfig = field;
                    context.skipDefault = skipDefault;
                    valueEncoder.encode(value, context);
                } else if (value instanceof ProtoEnum) {
                    // Always skips 0 whatever skipDefault says, so a ProtoEnum numbered 0 or an
                    // enum's first constant is never written.
                    encodeInt(field, ((ProtoEnum) value).getNumber(), true);
                } else if (value instanceof Enum<?>) {
                    encodeInt(field, ((Enum<?>) value).ordinal(), true);
                } else {
                    encodeNested(fallbackEncoder, field, value, skipDefault);
                }
            }
            return this;
        }
    }

    /**
     * Encode an int (or any smaller primitive) value.
     * @param skipDefault if set, and the value is 0 it won't be encoded
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        // Field tag 2 with value 150 writes 0x10 0x96 0x01.
        if (skipDefault && value == 0)
            return;
        final Protobuf annotation = field.getProperty(Protobuf.class);

        if (annotation == null)
            throw new EncodingException("Field has no @Protobuf config");
        writeVarint32(annotation.tag() << 3);
        // Treated as unsigned 32-bit, so -1 takes five bytes.
        writeVarint32(value);
    }

    /**
     * Encode any nested message.
     * @param <T> a value type
     */
    public final <T> void encodeNested(
            ObjectEncoder<T> delegate,
            FieldDescriptor field,
            T value,
            boolean skipDefault) throws IOException {
        long nestedSize;
        // The first pass writes into a byte counter so the length prefix is known before any real
        // byte goes out.
        try (CountingOutputStream counter = new CountingOutputStream()) {
            OutputStream actualOut = out;
            out = counter;
            try {
                delegate.encode(value, this);
            } finally {
                // Restored in finally so a throwing delegate does not leave later writes going to
                // the counter.
                out = actualOut;
            }
            nestedSize = counter.bytesWritten;
        }
        // An empty nested message is dropped only under skipDefault; collection elements and map
        // entries pass false, so they always appear.
        if (!skipDefault || nestedSize != 0) {
            writeVarint32((fieldNumber(field) << 3) | 2);
            writeVarint64(nestedSize);
            // The delegate runs again for real and must produce the same bytes as the first pass,
            // or the prefix will not match the content.
            delegate.encode(value, this);
        }
    }

    /**
     * Write a 32-bit variable-sized integer.
     *
     * @apiNote This assumes that the value is non-negative.
     */
    public final void writeVarint32(int uint32) throws IOException {
        while (true) {
            // Seven bits per byte, low group first, high bit set on all but the last byte; 300
            // writes 0xAC 0x02.
            if ((uint32 & ~0x7F) == 0) {
                out.write(uint32);
                return;
            } else {
                out.write((uint32 & 0x7F) | 0x80);
                uint32 >>>= 7;
            }
        }
    }

    /**
     * Write a 64-bit variable-sized integer.
     *
     * @apiNote This assumes that the value is non-negative.
     */
    public final void writeVarint64(long uint64) throws IOException {
        while (true) {
            // Same scheme on 64 bits; a negative value ends after ten bytes because the shift is
            // unsigned.
            if ((uint64 & ~0x7FL) == 0) {
                out.write((int) uint64);
                return;
            } else {
                out.write(((int) uint64 & 0x7F) | 0x80);
                uint64 >>>= 7;
            }
        }
    }

    /**
     * Holds the field and flags of the value being encoded right now, set by encodeObject before
     * each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this);

}

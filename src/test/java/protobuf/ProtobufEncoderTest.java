/*
 * Builds a ProtobufEncoder from an ObjectEncoder for Item and a ValueEncoder for Inner, then
 * encodes into a byte array and compares the exact protobuf wire bytes. Item's four fields get
 * tags 1 to 4 through AtProtobuf. The first test also shows that default values produce no bytes
 * at all. The second test checks that an object whose class has neither kind of encoder makes
 * encode throw EncodingException, whether it sits at the root or inside a map.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufEncoderTest {
    static final class Item {
        final long id;
        final String name;
        final Map<String, ?> counts;
        final Inner inner;

        Item(long id, String name, Map<String, ?> counts, Inner inner) {
            this.id = id;
            this.name = name;
            this.counts = counts;
            this.inner = inner;
        }
    }

    static final class Inner {
        final boolean flag;

        Inner(boolean flag) {
            this.flag = flag;
        }
    }

    private static FieldDescriptor field(String name, int tag) {
        // The tag travels as an AtProtobuf property on the descriptor. The wire form carries the
        // tag, not the name.
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    private static byte[] encode(Object value) throws Exception {
        HashMap<Class<?>, ObjectEncoder<?>> objects = new HashMap<>();
        objects.put(Item.class, (ObjectEncoder<Item>) (item, ctx) -> ctx
                .add(field("id", 1), item.id)
                .add(field("name", 2), item.name)
                .add(field("counts", 3), item.counts)
                .add(field("inner", 4), item.inner));
        HashMap<Class<?>, ValueEncoder<?>> values = new HashMap<>();
        // A value encoder writes Inner as one plain value under the field's own tag rather than as
        // a nested message, which is why field 4 is a bare varint.
        values.put(Inner.class, (ValueEncoder<Inner>) (inner, ctx) -> ctx.add(inner.flag));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufEncoder(objects, values, ProtobufEncoder.InstanceHolder.INSTANCE).encode(value, out);
        return out.toByteArray();
    }

    @Test
    public void objectIsEncodedToExpectedBytes() throws Exception {
        // Each key byte is tag << 3 | wire type: 1<<3|0 = 0x08, 2<<3|2 = 0x12, 3<<3|2 = 0x1a,
        // 4<<3|0 = 0x20. As a varint, 150 is 0x96 0x01: the low seven bits 0x16 with the continue
        // bit set, then 1. The map entry is a nested message of five bytes, with the key as field
        // 1 and the value as field 2.
        byte[] expected = {
                0x08, (byte) 0x96, 0x01,                            // 1: varint 150
                0x12, 0x02, 'h', 'i',                                // 2: "hi"
                0x1a, 0x05, 0x0a, 0x01, 'a', 0x10, 0x07,             // 3: entry {key "a", value 7}
                0x20, 0x01};                                         // 4: value encoder, true
        assertArrayEquals(expected, encode(new Item(150, "hi", Collections.singletonMap("a", 7), new Inner(true))));
        // Defaults are left out: zero, empty text, an empty map and false.
        assertArrayEquals(new byte[0], encode(new Item(0, "", Collections.emptyMap(), new Inner(false))));
    }

    @Test
    public void typesWithoutEncoderAreRejected() {
        // A String at the root has no ObjectEncoder in the map.
        assertThrows(EncodingException.class, () -> encode("root"));
        // The Object inside the map has no encoder, so the failure comes from within a nested map
        // entry.
        assertThrows(EncodingException.class, () -> encode(
                new Item(0, "", Collections.singletonMap("k", new Object()), null)));
    }
}

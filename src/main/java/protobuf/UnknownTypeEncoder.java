/*
 * Rejects every object it gets by throwing EncodingException with its canonical class name;
 * ProtobufDataEncoder reaches it when nothing else matched.
 */
package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Default encoder. Will throw an exception on every attempt */
public final class UnknownTypeEncoder implements ObjectEncoder<Object> {
    @Override
    public final void encode(Object obj, ObjectEncoderContext ctx) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}

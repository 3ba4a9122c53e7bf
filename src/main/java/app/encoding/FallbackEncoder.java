package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.encoders.ObjectEncoder;

/** Encoder used for types without a registered encoder; it always fails. */
public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    /**
     * Always throws, naming the value's canonical class. A null value throws NullPointerException
     * instead, and a context that is not an ObjectEncoderContext fails the cast first.
     */
    @Override
    public final void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        EncoderRegistry.Defaults defaults = EncoderRegistry.DEFAULTS;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}

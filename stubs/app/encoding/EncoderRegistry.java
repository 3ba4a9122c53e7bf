/* Stand-in: the registry of Firebase's JSON data encoder, whose defaults are read when the fallback encoder runs. */
package app.encoding;

final class EncoderRegistry {
    static final class Defaults {
        final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;
    }

    static final Defaults DEFAULTS = new Defaults();
}

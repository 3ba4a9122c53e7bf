/* Stand-in: the registry of Firebase's JSON data encoder, whose defaults the fallback encoder reads. */
package app.encoding;

final class EncoderRegistry {
    static final class Defaults {
    }

    static final Defaults DEFAULTS = new Defaults();
}

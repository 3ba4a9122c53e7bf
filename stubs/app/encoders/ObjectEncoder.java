/* Stand-in: the name the decompiled code gives Firebase's encoder type, whose interface is not public in firebase-encoders. */
package app.encoders;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}

/* Stand-in: the name the app's code gives Firebase's encoder type, whose interface is not public in firebase-encoders. */
package app.encoders;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}

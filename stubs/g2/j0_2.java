/* Stand-in: the name the decompiled code gives Lottie's ValueParser (package-private in Lottie). */
package g2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface j0_2<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}

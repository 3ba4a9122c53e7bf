/* Stand-in: the name the decompiled code gives Lottie's JsonReader; it holds the reader it stands for. */
package h2;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class c_2 {
    public final JsonReader reader;

    public c_2(JsonReader reader) {
        this.reader = reader;
    }
}

/*
 * Not part of Lottie: the one door the code goes through to reach Lottie's package-private KeyframesParser, which
 * is why it sits in Lottie's package. ValueParser is a public copy of Lottie's package-private ValueParser.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class KeyframesParserAccess {
    /** Lottie's ValueParser: reads one value at the reader's position. */
    public interface ValueParser<V> {
        V parse(JsonReader reader, float scale) throws IOException;
    }

    /** KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional) */
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser::parse, multiDimensional);
    }
}

/*
 * Not part of Lottie: the one door the code's KeyframesParser name (g2.t_2) goes through to reach Lottie's
 * package-private KeyframesParser and ValueParser, which is why it sits in Lottie's package.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

import g2.j0_2;

public class KeyframesParserAccess {
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            j0_2<T> valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser::parse, multiDimensional);
    }
}

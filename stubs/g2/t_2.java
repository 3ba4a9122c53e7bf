/* Stand-in: the name the decompiled code gives Lottie's KeyframesParser; hands on to it. */
package g2;

import com.airbnb.lottie.parser.KeyframesParserAccess;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class t_2 {
    /** KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional) */
    public static <T> List<j2.a_2<T>> a(h2.c_2 reader, w1.g_2 composition, float scale, j0_2<T> valueParser,
            boolean multiDimensional) throws h2.b_2 {
        List<Keyframe<T>> keyframes;
        try {
            keyframes = KeyframesParserAccess.parse(reader.reader, composition.composition, scale, valueParser,
                    multiDimensional);
        } catch (IOException e) {
            throw new h2.b_2(e);
        }
        List<j2.a_2<T>> result = new ArrayList<>(keyframes.size());
        for (Keyframe<T> keyframe : keyframes) {
            result.add(new j2.a_2<>(keyframe));
        }
        return result;
    }
}

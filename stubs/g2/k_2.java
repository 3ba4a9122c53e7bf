/* Stand-in: the name the decompiled code gives Lottie's FloatParser; its instance hands on to FloatParser.INSTANCE. */
package g2;

import com.airbnb.lottie.parser.FloatParser;

public class k_2 {
    public static final j0_2<Float> a = FloatParser.INSTANCE::parse;
}

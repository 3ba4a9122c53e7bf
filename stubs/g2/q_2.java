/* Stand-in: the name the decompiled code gives Lottie's IntegerParser; its instance hands on to IntegerParser.INSTANCE. */
package g2;

import com.airbnb.lottie.parser.IntegerParser;

public class q_2 {
    public static final j0_2<Integer> a = IntegerParser.INSTANCE::parse;
}

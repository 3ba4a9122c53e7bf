/* Stand-in: the name the decompiled code gives Lottie's ColorParser; its instance hands on to ColorParser.INSTANCE. */
package g2;

import com.airbnb.lottie.parser.ColorParser;

public class f_2 {
    public static final j0_2<Integer> a = ColorParser.INSTANCE::parse;
}

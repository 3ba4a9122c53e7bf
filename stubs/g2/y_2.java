/* Stand-in: the name the decompiled code gives Lottie's PointFParser; its instance hands on to PointFParser.INSTANCE. */
package g2;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;

public class y_2 {
    public static final j0_2<PointF> a = PointFParser.INSTANCE::parse;
}

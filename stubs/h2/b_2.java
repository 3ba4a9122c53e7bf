/* Stand-in: the name the decompiled code gives the IOException Lottie's JSON reader throws. */
package h2;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(IOException cause) {
        super(cause.getMessage(), cause);
    }
}

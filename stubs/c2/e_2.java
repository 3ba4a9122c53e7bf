/* Stand-in: the name the decompiled code gives Lottie's AnimatablePointValue; built from the code's keyframe list. */
package c2;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import java.util.List;

public class e_2 extends AnimatablePointValue {
    public e_2(List<j2.a_2<PointF>> keyframes) {
        super(j2.a_2.keyframes(keyframes));
    }
}

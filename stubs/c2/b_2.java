/* Stand-in: the name the decompiled code gives Lottie's AnimatableFloatValue; built from the code's keyframe list. */
package c2;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

public class b_2 extends AnimatableFloatValue {
    public b_2(List<j2.a_2<Float>> keyframes) {
        super(j2.a_2.keyframes(keyframes));
    }
}

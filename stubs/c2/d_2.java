/* Stand-in: the name the decompiled code gives Lottie's AnimatableIntegerValue; built from the code's keyframe list. */
package c2;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import java.util.List;

public class d_2 extends AnimatableIntegerValue {
    public d_2(List<j2.a_2<Integer>> keyframes) {
        super(j2.a_2.keyframes(keyframes));
    }
}

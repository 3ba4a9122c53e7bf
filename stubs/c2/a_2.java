/* Stand-in: the name the decompiled code gives Lottie's AnimatableColorValue; built from the code's keyframe list. */
package c2;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;

import java.util.List;

public class a_2 extends AnimatableColorValue {
    public a_2(List<j2.a_2<Integer>> keyframes) {
        super(j2.a_2.keyframes(keyframes));
    }
}

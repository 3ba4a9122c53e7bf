/* Stand-in: the name the decompiled code gives Lottie's Keyframe; it holds the keyframe it stands for. */
package j2;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> {
    public final Keyframe<T> keyframe;

    public a_2(Keyframe<T> keyframe) {
        this.keyframe = keyframe;
    }

    /** The keyframes the list holds, as Lottie's own. */
    public static <T> List<Keyframe<T>> keyframes(List<a_2<T>> list) {
        List<Keyframe<T>> result = new ArrayList<>(list.size());
        for (a_2<T> item : list) {
            result.add(item.keyframe);
        }
        return result;
    }
}

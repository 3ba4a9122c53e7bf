/* Stand-in: the app's name for Glide's Transformation; Glide's calls hand on to a (transform) and b (cache key). */
package n2;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import q2.v_2;

public interface h_2<T> extends Transformation<T> {
    v_2<T> a(Context context, v_2<T> resource, int outWidth, int outHeight);

    void b(MessageDigest messageDigest);

    @Override
    default Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return a(context, v_2.of(resource), outWidth, outHeight);
    }

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }
}

package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import n2.h_2;

import q2.v_2;

public final class IdentityTransformation<T> implements h_2<T> {
    /**
     * Holds no state, so this single shared instance serves every element type.
     */
    public static final h_2<?> INSTANCE = new IdentityTransformation<>();

    // Nothing is added to the cache key.
    @Override
    public void b(MessageDigest messageDigest) {
    }

    // Hands the resource back unchanged.
    @Override
    public v_2<T> a(Context ctx, v_2<T> res, int outWidth, int outHeight) {
        return res;
    }
}

/* Stand-in: the app's name for Glide's Resource; hands on to it. */
package q2;

import com.bumptech.glide.load.engine.Resource;

public interface v_2<T> extends Resource<T> {
    /**
     * Glide's Resource lacks this; v_2 arguments return unchanged, others are wrapped.
     */
    static <T> v_2<T> of(final Resource<T> resource) {
        if (resource instanceof v_2) {
            return (v_2<T>) resource;
        }
        return new v_2<T>() {
            @Override
            public Class<T> getResourceClass() {
                return resource.getResourceClass();
            }

            @Override
            public T get() {
                return resource.get();
            }

            @Override
            public int getSize() {
                return resource.getSize();
            }

            @Override
            public void recycle() {
                resource.recycle();
            }
        };
    }
}

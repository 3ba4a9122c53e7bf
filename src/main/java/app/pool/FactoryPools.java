package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Pools whose entries come from a factory when the backing pool is empty and are passed through a
 * resetter on release.
 */
public final class FactoryPools {
  public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  public interface Poolable {
    StateVerifier getPoolState();
  }

  public interface Factory<T> {

    T create();
  }

  public interface Resetter<T> {

    void reset(T object);
  }

  /**
   * Returns a new {@link Pool} backed by a {@link SimplePool} of the given size that uses the
   * given factory to create entries when none are available and resets nothing on release.
   *
   * @param size    The size of the backing pool.
   * @param factory For creating new objects when none are available in the pool.
   * @param <T>     The type of object that the pool will return.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
    SimplePool pool = new SimplePool<>(size);
    // The raw Resetter lets the Object-typed noOpResetter stand in for Resetter<T>.
    Resetter resetter = noOpResetter;
    return new ResettingPool<>(pool, factory, resetter);
  }

  public static final class ResettingPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool yields null, so a fresh object is built and acquire never depends on earlier
      // releases.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Only Poolable entries carry a recycled flag; it is cleared for pooled and newly built
      // objects alike.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isRecycled = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set before reset and before the pool decides whether to keep the instance.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isRecycled = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}

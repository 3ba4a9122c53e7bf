package app.collections;

import java.util.HashSet;
import java.util.Set;

import androidx.collection.ArraySet;

public final class SetFactory {
	public static <T> Set<T> createSet(int size, boolean lowMemory) {
		float loadFactor = lowMemory ? 0.75f : 1f;
		// Up to 128 elements (256 unless lowMemory) use ArraySet; larger sizes use HashSet.
		if (size <= (lowMemory
				? 128
				: 256)) {
			return new ArraySet<>(size);
		} else {
			return new HashSet<>(size, loadFactor);
		}
	}
}

/* Stand-in: the obfuscated name of Play services' com.google.android.gms.common.internal.Objects; hands on to it. */
package i5;

import com.google.android.gms.common.internal.Objects;

public final class h_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static final class a_2 {
        private final Objects.ToStringHelper helper;

        public a_2(Object instance) {
            helper = Objects.toStringHelper(instance);
        }

        public a_2 a(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}

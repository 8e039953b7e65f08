// Stand-in for android.support.v4.media.session.a_2, a class the release build merged R8's outlined library call
// sequences into (the sibling of c_2): the members called here, handed on to the JDK, Kotlin's Intrinsics and
// Android's Bundle: A = a count is positive (not empty), B = the generated navigation-args check (parameter not
// null, class loader set, key present), k = StringBuilder append(value).append(suffix).toString(), n = a + b + c.
package android.support.v4.media.session;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static boolean A(int count) {
        return count > 0;
    }

    public static boolean B(Bundle bundle, String parameterName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, parameterName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String k(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String n(String first, String middle, String last) {
        return first + middle + last;
    }
}

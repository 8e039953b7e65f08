/*
 * Restart body that calls one of two composables in c_2 again with the arguments captured at
 * construction. Each constructor fixes j, and invoke uses j to cast the shared fields back to that
 * constructor's types. As a result, the field roles differ: f and g swap between a String and a
 * callback. The Integer argument is unboxed but otherwise not used.
 */
package app.chat2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlideRequestLambda implements Function2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final androidx.compose.ui.Modifier d;
    public final boolean e;
    public final Object f;
    public final Object g;
    public final int h;
    public final int i;
    public final int j;

    public GlideRequestLambda(String str, List list, List list2, androidx.compose.ui.Modifier lVar, boolean z9, String str2, Function1 function1, int i, int i8) {
        // With j = 0, invoke calls c_2.b; here b and c hold Lists, f holds a String and g holds a
        // Function1.
        this.j = 0;
        this.a = str;
        this.b = list;
        this.c = list2;
        this.d = lVar;
        this.e = z9;
        this.f = str2;
        this.g = function1;
        this.h = i;
        this.i = i8;
    }

    public GlideRequestLambda(String str, String str2, String str3, boolean z9, androidx.compose.ui.Modifier lVar, String str4, Function0 function0, int i, int i8) {
        // With j = 1, invoke calls c_2.i; here b and c hold Strings, g holds a String and f holds
        // the Function0, the reverse of the other constructor.
        this.j = 1;
        this.a = str;
        this.b = str2;
        this.c = str3;
        this.e = z9;
        this.d = lVar;
        this.g = str4;
        this.f = function0;
        this.h = i;
        this.i = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.j) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // h | 1 sets bit 0 of the changed mask before updateChangedFlags adjusts it. i is
                // passed through unchanged as the last argument.
                com.bumptech.glide.c_2.b(this.a, (List) this.b, (List) this.c, this.d, this.e, (String) this.f, (Function1) this.g, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                com.bumptech.glide.c_2.i(this.a, (String) this.b, (String) this.c, this.e, this.d, (String) this.g, (Function0) this.f, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
                return Unit.INSTANCE;
        }
    }
}

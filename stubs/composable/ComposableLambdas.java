// Stand-in for the minified Compose runtime helper the decompiled sources call as
// composable.ComposableLambdas.composableLambda(key, block, composer); hands on to
// androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda.
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}

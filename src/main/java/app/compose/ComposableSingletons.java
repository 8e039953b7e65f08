/*
 * Keeps one composable lambda wrapping SaveButtonContent.SAVE_INSTANCE, built once at class load
 * under a fixed key.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl defaultSingleton = new ComposableLambdaImpl(1596680266,
            false, SaveButtonContent.SAVE_INSTANCE);
}

/*
 * Holds two composable lambdas built once in the static initializer, one wrapping
 * SaveButtonContent.SAVE_INSTANCE_WITH_LIST and one wrapping PrimaryLanguageContent.INSTANCE, each
 * under its own fixed key.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RoomComposableSingletons {

    public static final ComposableLambdaImpl roomSingletonA;

    public static final ComposableLambdaImpl roomSingletonB;

    static {
        roomSingletonA = new ComposableLambdaImpl(1752347275, false, SaveButtonContent.SAVE_INSTANCE_WITH_LIST);

        roomSingletonB = new ComposableLambdaImpl(-28167009, false, PrimaryLanguageContent.INSTANCE);
    }
}

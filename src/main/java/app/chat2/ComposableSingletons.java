/*
 * Holds four composable lambdas built once when the class loads. Each wraps a fixed body: the
 * new-message label and three ChatUiLambdas entries.
 */
package app.chat2;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl newMessageLabelLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda;

    static {
        NewMessageLabelComposable newMessageLabelComposable = NewMessageLabelComposable.INSTANCE;
        // The int is the lambda's key and false marks it as untracked. The four keys differ, so
        // the lambdas stay distinct.
        newMessageLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-816368577, false, newMessageLabelComposable);
        ChatUiLambdas secondContent = ChatUiLambdas.SECOND_CONTENT;
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1257811348, false, secondContent);
        ChatUiLambdas thirdContent = ChatUiLambdas.THIRD_CONTENT;
        thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(6721031, false, thirdContent);
        ChatUiLambdas fourthContent = ChatUiLambdas.FOURTH_CONTENT;
        fourthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-252706003, false, fourthContent);
    }
}

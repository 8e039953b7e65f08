package app.chat2;

public abstract class ComposableSingletons {
    public static final e0.b_2 fourthLambda;
    public static final e0.b_2 newMessageLabelLambda;
    public static final e0.b_2 secondLambda;
    public static final e0.b_2 thirdLambda;

    static {
        NewMessageLabelComposable newMessageLabelComposable = NewMessageLabelComposable.INSTANCE;
        newMessageLabelLambda = new e0.b_2(-816368577, newMessageLabelComposable, false);
        ChatUiLambdas secondContent = ChatUiLambdas.SECOND_CONTENT;
        secondLambda = new e0.b_2(1257811348, secondContent, false);
        ChatUiLambdas thirdContent = ChatUiLambdas.THIRD_CONTENT;
        thirdLambda = new e0.b_2(6721031, thirdContent, false);
        ChatUiLambdas fourthContent = ChatUiLambdas.FOURTH_CONTENT;
        fourthLambda = new e0.b_2(-252706003, fourthContent, false);
    }
}

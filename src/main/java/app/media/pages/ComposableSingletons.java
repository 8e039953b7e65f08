package app.media.pages;

import e0.b_2;

/**
 * Cached composable lambdas of the pages screen.
 */
public abstract class ComposableSingletons {

    /** Lambda wrapping {@link PageContent#instance}. */
    public static final b_2 CONTENT_LAMBDA;

    static {
        PageContent pageContent = PageContent.instance;
        CONTENT_LAMBDA = new b_2(1320295451, pageContent, false);
        PagesScreenLambda screenLambda = PagesScreenLambda.INSTANCE;
        new b_2(447778835, screenLambda, false);
    }
}

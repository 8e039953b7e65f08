/*
 * Builds two composable lambdas when the class initializes: one over the page content from
 * PageContentKt, kept in CONTENT_LAMBDA, and one over PagesScreenLambda.INSTANCE.
 */
package app.media.pages;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas of the pages screen.
 */
public abstract class ComposableSingletons {

    /** Lambda wrapping {@link PageContentKt#getPageContent}. */
    public static final ComposableLambdaImpl CONTENT_LAMBDA;

    static {
        Object pageContent = PageContentKt.getPageContent();
        CONTENT_LAMBDA = new ComposableLambdaImpl(1320295451, false, pageContent);
        PagesScreenLambda screenLambda = PagesScreenLambda.INSTANCE;
        new ComposableLambdaImpl(447778835, false, screenLambda);
    }
}

package app.compose;

import e0.ComposeContent;

public abstract class ComposableSingletons {

    public static final ComposeContent defaultSingleton = new ComposeContent(1596680266,
            SaveButtonContent.SAVE_INSTANCE, false);
}

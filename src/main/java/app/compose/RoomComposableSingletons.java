package app.compose;

import e0.ComposeContent;

public abstract class RoomComposableSingletons {

    public static final ComposeContent roomSingletonA;

    public static final ComposeContent roomSingletonB;

    static {
        roomSingletonA = new ComposeContent(1752347275, SaveButtonContent.SAVE_INSTANCE_WITH_LIST, false);

        roomSingletonB = new ComposeContent(-28167009, PrimaryLanguageContent.INSTANCE, false);
    }
}

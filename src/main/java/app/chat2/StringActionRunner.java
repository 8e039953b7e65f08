/*
 * No-argument action that passes a fixed string to a one-argument callback when invoked. Both kind
 * branches do the same, and the callback's return value is dropped in favour of Unit.
 */
package app.chat2;

public final class StringActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;
    public StringActionRunner(int kind, String value, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}

package app.chat2;

public final class StringActionRunner implements Ql.a_2 {
    public final int kind;
    public final Ql.k_2 callback;
    public final String value;
    public StringActionRunner(int kind, String value, Ql.k_2 callback) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return Bl.p_2.a;
            default:
                this.callback.invoke(this.value);
                return Bl.p_2.a;
        }
    }
}

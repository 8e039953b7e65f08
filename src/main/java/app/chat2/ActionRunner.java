package app.chat2;

public final class ActionRunner implements Ql.a_2 {
    public final int kind;
    public final Ql.a_2 action;
    public ActionRunner(Ql.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Bl.p_2.a;
            case 1:
                this.action.invoke();
                return Bl.p_2.a;
            case 2:
                this.action.invoke();
                return Bl.p_2.a;
            case 3:
                this.action.invoke();
                return Bl.p_2.a;
            case 4:
                this.action.invoke();
                return Bl.p_2.a;
            case 5:
                this.action.invoke();
                return Bl.p_2.a;
            case 6:
                this.action.invoke();
                return Bl.p_2.a;
            case 7:
                this.action.invoke();
                return Bl.p_2.a;
            case 8:
                this.action.invoke();
                return Bl.p_2.a;
            case 9:
                this.action.invoke();
                return Bl.p_2.a;
            case 10:
                this.action.invoke();
                return Bl.p_2.a;
            case 11:
                this.action.invoke();
                return Bl.p_2.a;
            case 12:
                this.action.invoke();
                return Bl.p_2.a;
            case 13:
                this.action.invoke();
                return Bl.p_2.a;
            case 14:
                this.action.invoke();
                return Bl.p_2.a;
            case 15:
                this.action.invoke();
                return Bl.p_2.a;
            default:
                this.action.invoke();
                return Bl.p_2.a;
        }
    }
}

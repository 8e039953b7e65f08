package app.di;

public final class ServiceModule implements ol.a_2, ol.e_2, ql.a_2 {
    public final AppComponent context;
    public final rl.c_2 provider;
    public final ServiceModule self;

    public ServiceModule(AppComponent appComponent0) {
        this.self = this;
        this.context = appComponent0;
        this.provider = rl.a_2.a(new ComponentProvider(1));
    }
}

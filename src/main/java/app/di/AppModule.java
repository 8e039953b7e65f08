package app.di;

import A0.y_2;

import Zh.d0_2;
import Zh.p_2;

import app.imageeditor.ImageEditorInjector;

import app.main.ThreadAction;

import app.session2.AnnouncementsDataSourceFactory;
import app.session2.MenuRepository;

import app.video.actions.VideoActionsInjector;

public final class AppModule implements ThreadAction, VideoActionsInjector, ImageEditorInjector, nl.a_2, ol.g_2, ql.a_2 {
    public final AppComponent context;
    public final rl.c_2 provider;
    public final AppModule self;
    public final ServiceModule serviceModule;

    public AppModule(AppComponent appComponent0, ServiceModule serviceModule0) {
        this.self = this;
        this.context = appComponent0;
        this.serviceModule = serviceModule0;
        this.provider = rl.a_2.a(new ComponentProvider(0));
    }

    public AnnouncementsDataSourceFactory createConfig() {
        p_2.d(0x3B, "expectedSize");
        y_2 cookieRefreshCache0 = new y_2(0x3B);
        cookieRefreshCache0.r("Nb.c", Boolean.TRUE);
        cookieRefreshCache0.r("Wc.i", Boolean.TRUE);
        cookieRefreshCache0.r("qb.o", Boolean.TRUE);
        cookieRefreshCache0.r("I8.r", Boolean.TRUE);
        cookieRefreshCache0.r("D5.b", Boolean.TRUE);
        cookieRefreshCache0.r("D5.W", Boolean.TRUE);
        cookieRefreshCache0.r("Nb.B", Boolean.TRUE);
        cookieRefreshCache0.r("Xa.v", Boolean.TRUE);
        cookieRefreshCache0.r("W6.D", Boolean.TRUE);
        cookieRefreshCache0.r("lc.k", Boolean.TRUE);
        cookieRefreshCache0.r("Z6.u", Boolean.TRUE);
        cookieRefreshCache0.r("U8.v", Boolean.TRUE);
        cookieRefreshCache0.r("qb.u", Boolean.TRUE);
        cookieRefreshCache0.r("e9.C", Boolean.TRUE);
        cookieRefreshCache0.r("x8.j", Boolean.TRUE);
        cookieRefreshCache0.r("x8.v", Boolean.TRUE);
        cookieRefreshCache0.r("x8.l0", Boolean.TRUE);
        cookieRefreshCache0.r("D9.j", Boolean.TRUE);
        cookieRefreshCache0.r("p9.v", Boolean.TRUE);
        cookieRefreshCache0.r("D9.Y", Boolean.TRUE);
        cookieRefreshCache0.r("Q9.q", Boolean.TRUE);
        cookieRefreshCache0.r("A9.B", Boolean.TRUE);
        cookieRefreshCache0.r("Z9.y", Boolean.TRUE);
        cookieRefreshCache0.r("c8.y", Boolean.TRUE);
        cookieRefreshCache0.r("P5.s", Boolean.TRUE);
        cookieRefreshCache0.r("ja.u", Boolean.TRUE);
        cookieRefreshCache0.r("P5.h0", Boolean.TRUE);
        cookieRefreshCache0.r("x5.i0", Boolean.TRUE);
        cookieRefreshCache0.r("oa.M", Boolean.TRUE);
        cookieRefreshCache0.r("K6.B", Boolean.TRUE);
        cookieRefreshCache0.r("qb.B", Boolean.TRUE);
        cookieRefreshCache0.r("N6.x", Boolean.TRUE);
        cookieRefreshCache0.r("P6.w", Boolean.TRUE);
        cookieRefreshCache0.r("K6.s0", Boolean.TRUE);
        cookieRefreshCache0.r("K6.O1", Boolean.TRUE);
        cookieRefreshCache0.r("wa.B", Boolean.TRUE);
        cookieRefreshCache0.r("Gb.s", Boolean.TRUE);
        cookieRefreshCache0.r("Ha.m", Boolean.TRUE);
        cookieRefreshCache0.r("qb.g0", Boolean.TRUE);
        cookieRefreshCache0.r("gb.H", Boolean.TRUE);
        cookieRefreshCache0.r("K6.S2", Boolean.TRUE);
        cookieRefreshCache0.r("W7.F", Boolean.TRUE);
        cookieRefreshCache0.r("T7.y", Boolean.TRUE);
        cookieRefreshCache0.r("W6.e0", Boolean.TRUE);
        cookieRefreshCache0.r("W6.E0", Boolean.TRUE);
        cookieRefreshCache0.r("qb.t0", Boolean.TRUE);
        cookieRefreshCache0.r("Xa.K", Boolean.TRUE);
        cookieRefreshCache0.r("qb.c1", Boolean.TRUE);
        cookieRefreshCache0.r("w7.x", Boolean.TRUE);
        cookieRefreshCache0.r("Ab.J", Boolean.TRUE);
        cookieRefreshCache0.r("Tc.E", Boolean.TRUE);
        cookieRefreshCache0.r("Rb.l", Boolean.TRUE);
        cookieRefreshCache0.r("gd.u", Boolean.TRUE);
        cookieRefreshCache0.r("gd.W", Boolean.TRUE);
        cookieRefreshCache0.r("P5.D0", Boolean.TRUE);
        cookieRefreshCache0.r("T6.t", Boolean.TRUE);
        cookieRefreshCache0.r("qb.o1", Boolean.TRUE);
        cookieRefreshCache0.r("P5.e1", Boolean.TRUE);
        cookieRefreshCache0.r("M7.o", Boolean.TRUE);
        d0_2 d0_20 = cookieRefreshCache0.h();
        return new AnnouncementsDataSourceFactory(21, new rl.b_2(0, d0_20), new MenuRepository(21, this.context, this.serviceModule));
    }
}

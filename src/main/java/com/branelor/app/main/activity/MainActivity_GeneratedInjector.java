package com.branelor.app.main.activity;

// Hilt's generated injector for com.branelor.app.main.activity.MainActivity (the component that Hilt_MainActivity
// casts to); nothing is injected into the activity's fields in this build, so it declares no members, like the
// generated injectors present.
public interface MainActivity_GeneratedInjector {
}

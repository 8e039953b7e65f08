package app.core

/** The app's context-bound helper (calendar, maps, share, resources) stands in app.memory; callers name it here. */
typealias ApplicationComponent = app.memory.ApplicationComponent

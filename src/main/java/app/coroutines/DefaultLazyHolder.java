/*
 * Concrete final subclass of LazyHolder that adds nothing of its own, so the holder can be
 * instantiated.
 */
package app.coroutines;

public final class DefaultLazyHolder extends LazyHolder {}

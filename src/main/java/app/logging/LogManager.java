/*
 * Exposes one shared LogManager instance and a default BreadCrumbAdapter built with a null
 * argument.
 */
package app.logging;

import adapter.BreadCrumbAdapter;

/**
 * Holds the default adapter configuration.
 */
public final class LogManager {
    public static final LogManager INSTANCE = new LogManager();
    public static final BreadCrumbAdapter defaultConfig = new BreadCrumbAdapter(null);
}

// Stand-in for the Amplitude logger the autocapture locators are given (com.amplitude.common.Logger, not
// served by the registry): the sources' Amplitude logger stand-in (logging.Logger).
package app.analytics.autocapture

typealias Logger = logging.Logger

package com.branelor.core.ui.customviews.blurkit;

/**
 * Checked exception that carries only a message and adds no fields or behavior.
 */
public final class BlurKitException extends Exception {

    public BlurKitException(String message) {
        super(message);
    }
}

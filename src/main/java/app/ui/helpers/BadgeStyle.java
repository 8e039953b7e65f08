package app.ui.helpers;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

/**
 * Mutable badge settings; unset fields keep Java defaults of 0 or null.
 */
public final class BadgeStyle {
    public int backgroundColor;
    public float cornerRadius;
    public int height;
    public RectShape shape;
    public String text;
    public int textColor;
    public Typeface typeface;
    public int width;
    /** The ring drawn around an avatar, in pixels (0: none). */
    public int borderThickness;
}

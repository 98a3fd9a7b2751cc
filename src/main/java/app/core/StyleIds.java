package app.core;

/**
 * These are compile-time constants that Java inlines into callers, so changing a value needs
 * callers recompiled.
 */
public abstract class StyleIds {
    public static final int primaryStyle = 2130771980;
    public static final int secondaryStyle = 2130772016;
    public static final int tertiaryStyle = 2130772019;
}

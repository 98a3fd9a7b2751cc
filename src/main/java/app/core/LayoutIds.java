package app.core;

/**
 * A compile-time constant inlined into callers; a changed value needs them recompiled.
 */
public abstract class LayoutIds {
    public static final int mainLayout = 2130969651;
}

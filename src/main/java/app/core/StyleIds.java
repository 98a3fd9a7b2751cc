/*
 * Exposes three style ids, each copied from the generated animation resource class.
 */
package app.core;

public abstract class StyleIds {
    public static final int primaryStyle = com.eltetix.laadpalen.R.anim.primary_style;
    public static final int secondaryStyle = com.eltetix.laadpalen.R.anim.secondary_style;
    public static final int tertiaryStyle = com.eltetix.laadpalen.R.anim.tertiary_style;
}

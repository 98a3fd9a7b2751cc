package resources;

/**
 * The drawable of DotProgressView's dots.
 */
public abstract class DotProgressDrawables {
    public static final int dotBackground = com.eltetix.laadpalen.R.drawable.dot_background;
}

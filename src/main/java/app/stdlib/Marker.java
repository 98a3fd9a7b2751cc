/*
 * Declares an annotation with no members. With no retention given, it is kept in class files but
 * is not visible at runtime.
 */
package app.stdlib;

public @interface Marker {
}

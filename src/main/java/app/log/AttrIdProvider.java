/*
 * Supplies four arrays of attribute ids: text, label, title and extra.
 */
package app.log;

public interface AttrIdProvider {
    int[] getTextAttrs();

    int[] getLabelAttrs();

    int[] getTitleAttrs();

    int[] getExtraAttrs();
}

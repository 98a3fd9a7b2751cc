package app.log;

import kotlin.collections.ArraysKt;

import lokalise.AttrIds;

public final class DefaultAttrIdProvider implements AttrIdProvider {

    public final int tooltipTextAttr = android.R.attr.tooltipText;
    /**
     * tooltipText is in every group, so every kind picks up tooltips.
     */
    public final int[] textAttrs = {android.R.attr.text, android.R.attr.hint, android.R.attr.tooltipText};
    public final int[] labelAttrs = {AttrIds.label, android.R.attr.tooltipText};
    public final int[] titleAttrs = {android.R.attr.title, android.R.attr.subtitle, android.R.attr.tooltipText};
    /**
     * Built from hint, the AttrsHelper attributes and tooltipText. This runs once per instance, so
     * TranslationSwitches.enabled is read only when the object is constructed.
     */
    public final int[] extraAttrs = ArraysKt.plus(ArraysKt.plus(new int[]{android.R.attr.hint}, AttrsHelper.getAttrs()), android.R.attr.tooltipText);

    public DefaultAttrIdProvider() {

    }

    @Override
    public int[] getTextAttrs() {
        // The getters hand out the field arrays themselves, so a caller that writes into one
        // changes it for this instance.
        return textAttrs;
    }

    @Override
    public int[] getLabelAttrs() {
        return labelAttrs;
    }

    @Override
    public int[] getTitleAttrs() {
        return titleAttrs;
    }

    @Override
    public int[] getExtraAttrs() {
        return extraAttrs;
    }
}

package app.log;

import com.google.android.material.R;

import lokalise.TranslationSwitches;

public abstract class AttrsHelper {

    /**
     * R here is Material's R, not android.R. An empty array is returned when TranslationSwitches.enabled is
     * false, and a new array is built on every call.
     */
    public static final int[] getPrefixSuffixAttrs() {
        return !TranslationSwitches.enabled ? new int[0] : new int[]{R.attr.prefixText, R.attr.suffixText};
    }

    public static final int[] getAttrs() {
        return getPrefixSuffixAttrs();
    }
}

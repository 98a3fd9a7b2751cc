package com.eltetix.laadpalen.viewmodel;

import java.util.Comparator;

public final class PriceOptimizedOnboardingViewModel$NumberComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Compares items by getNumber() via compareValues; any argument that is not a NumberedItem
        // throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((PriceOptimizedOnboardingViewModel.NumberedItem) obj).getNumber(), ((PriceOptimizedOnboardingViewModel.NumberedItem) obj2).getNumber());
    }
}

package com.eltetix.laadpalen.viewmodel;

import java.util.Comparator;

public final class PriceOptimizedOnboardingViewModel$NumberComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Compares items by getNumber() via in.a_2.d; any argument that is not a NumberedItem
        // throws ClassCastException.
        return in.a_2.d(((PriceOptimizedOnboardingViewModel.NumberedItem) obj).getNumber(), ((PriceOptimizedOnboardingViewModel.NumberedItem) obj2).getNumber());
    }
}

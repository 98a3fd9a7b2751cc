package chargingindicator;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ChargingIndicatorLayouts {
    public static final int componentChargingIndicator = com.eltetix.laadpalen.R.layout.component_charging_indicator;
    public static final int viewChargingIndicatorShimmerLayout = com.eltetix.laadpalen.R.layout.view_charging_indicator_shimmer_layout;
}

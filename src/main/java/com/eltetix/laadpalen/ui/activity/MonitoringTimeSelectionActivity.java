/*
 * Lets the user pick a monitoring window of whole hours on a discrete two-thumb range bar in a
 * bottom sheet. The window runs from the start of the current hour up to eleven hours ahead.
 * onCreate creates the view model, seeds the stored bounds and wires the bar's change listener and
 * a one-shot layout listener. It also binds the confirm button and three view model streams. While
 * a thumb moves, updateLabels turns hour offsets into Calendars, prints them and places two labels
 * over the thumbs. Confirming passes start and end Calendars to saveTimeRange, and the loading,
 * finished and error streams then drive the progress screen, closing and a toast.
 */
package com.eltetix.laadpalen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.github.guilhe.views.SeekBarRangedView;
import com.drarorio.domain.presenter.DatePrinter;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;
import com.eltetix.laadpalen.di.AppComponent;
import com.eltetix.laadpalen.ui.view.DiscreteSeekBarRangedView;
import com.eltetix.laadpalen.viewmodel.MonitoringTimeSelectionViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Bottom sheet whose content layout comes from getBottomSheetContentView. The static $p and
 * access$ helpers below let the anonymous listeners in onCreate reach the private fields and
 * methods.
 */
public final class MonitoringTimeSelectionActivity extends InchargeBottomSheetActivity {
    /**
     * Other screens call Companion.start(context) to open this sheet; it passes no extras.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Map from view id to found view, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Last accepted upper bound of the bar. With minValue it forms the range the bar falls back to
     * when both thumbs meet; both are seeded in onCreate and updated only by a non-empty
     * onChanged.
     */
    private float maxValue;
    private float minValue;
    /**
     * Assigned once in onCreate; reads through access$getViewModel$p throw if they come before
     * that.
     */
    private MonitoringTimeSelectionViewModel viewModel;

    // Start of the current hour, moved forward by the rounded number of hours.
    private final Calendar hourToCalendar(float hours) {
        // roundToInt rounds to the nearest integer with ties going up, so 2.6 and 2.5 both give 3.
        int roundedHours = MathKt.roundToInt(hours);
        Calendar calendar = Calendar.getInstance();
        // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND, and 10 below is
        // Calendar.HOUR. Clearing them first keeps every label on a whole hour. Example: at 14:37,
        // an offset of 3 gives 17:00 today, and an offset of 11 gives 01:00 the next day, since
        // add carries into the date.
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        calendar.add(10, roundedHours);
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()\n …dedMin)\n                }");
        return calendar;
    }

    /**
     * Takes hour offsets from the bar, either the live thumb values or the stored bounds. Each
     * offset becomes a whole-hour Calendar printed by DatePrinter.printHour, and both labels are
     * then moved sideways to follow their thumbs.
     */
    private final void updateLabels(float startHour, float endHour) {
        Calendar calendar = hourToCalendar(startHour);
        Calendar calendar2 = hourToCalendar(endHour);
        int startLabelId = ViewIds.tvStartHourLabel;
        TextView textView = (TextView) _$_findCachedViewById(startLabelId);
        Intrinsics.checkNotNullExpressionValue(textView, "tvStartHourLabel");
        DatePrinter datePrinter = DatePrinter.INSTANCE;
        textView.setText(datePrinter.printHour(calendar));
        int endLabelId = ViewIds.tvEndHourLabel;
        TextView textView2 = (TextView) _$_findCachedViewById(endLabelId);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvEndHourLabel");
        textView2.setText(datePrinter.printHour(calendar2));
        int rangeId = ViewIds.vPowerRange;
        // Screen X of each thumb, from the bar's own value-to-pixel mapping.
        float startX = ((DiscreteSeekBarRangedView) _$_findCachedViewById(rangeId)).valueToScreenX(startHour);
        float endX = ((DiscreteSeekBarRangedView) _$_findCachedViewById(rangeId)).valueToScreenX(endHour);
        TextView textView3 = (TextView) _$_findCachedViewById(startLabelId);
        Intrinsics.checkNotNullExpressionValue(textView3, "tvStartHourLabel");
        // The start label's left edge sits one slider margin to the left of its thumb.
        textView3.setX(startX - ((DiscreteSeekBarRangedView) _$_findCachedViewById(rangeId)).getSliderMargin());
        TextView textView4 = (TextView) _$_findCachedViewById(endLabelId);
        Intrinsics.checkNotNullExpressionValue(textView4, "tvEndHourLabel");
        TextView textView5 = (TextView) _$_findCachedViewById(endLabelId);
        Intrinsics.checkNotNullExpressionValue(textView5, "tvEndHourLabel");
        // The end label is shifted left by 80% of its own width. For example, endX 500 and width
        // 100 place it at x 420. Before the label is measured its width is 0, so it sits exactly
        // at endX.
        textView4.setX(endX - (textView5.getWidth() * 0.8f));
    }

    /**
     * Sets the selectable offsets to 0 through 11. The default window, from the current hour to
     * two hours later, is selected only when the bundle is null; on recreation the selection is
     * not touched here.
     */
    private final void setupSeekBar(Bundle bundle) {
        ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).setValueRange(0, 11);
        if (bundle == null) {
            ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).setSelectedMinValue(0);
            ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).setSelectedMaxValue(2);
        }
    }

    /**
     * Static bridge so the confirm listener can call the private hourToCalendar.
     */
    public static final Calendar toCalendar(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity, float hours) {
        return monitoringTimeSelectionActivity.hourToCalendar(hours);
    }

    /**
     * These static accessors let the anonymous listeners in onCreate read and write the private
     * bounds and call updateLabels.
     */
    public static final float getMaxValue$p(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity) {
        return monitoringTimeSelectionActivity.maxValue;
    }

    public static final float getMinValue$p(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity) {
        return monitoringTimeSelectionActivity.minValue;
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate assigns the view model.
     */
    public static final MonitoringTimeSelectionViewModel access$getViewModel$p(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity) {
        MonitoringTimeSelectionViewModel monitoringTimeViewModel = monitoringTimeSelectionActivity.viewModel;
        if (monitoringTimeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return monitoringTimeViewModel;
    }

    public static final void setMaxValue$p(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity, float max) {
        monitoringTimeSelectionActivity.maxValue = max;
    }

    public static final void setMinValue$p(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity, float min) {
        monitoringTimeSelectionActivity.minValue = min;
    }

    public static final void access$updateLabels(MonitoringTimeSelectionActivity monitoringTimeSelectionActivity, float startHour, float endHour) {
        monitoringTimeSelectionActivity.updateLabels(startHour, endHour);
    }

    /**
     * Checks the map first and falls back to findViewById, storing the result. A missing view is
     * stored as null; because get then returns null again, every later call repeats the lookup for
     * that id.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Layout id handed to the base class as the sheet's content.
     */
    @Override
    public int getBottomSheetContentView() {
        return LayoutIds.activity_monitoring_time_selection;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is created by class through the app component's factory.
        AppComponent appComponent = AppComponent.Companion.Builder.get(this);
        appComponent.getViewModelFactory();
        ViewModel viewModel = appComponent.getViewModelFactory().create(MonitoringTimeSelectionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "appComponent.viewModelFa…ionViewModel::class.java)");
        this.viewModel = (MonitoringTimeSelectionViewModel) viewModel;
        // Seeds the stored bounds from the bar's current selection before the listener is
        // attached, so the first empty-range check has values to fall back to.
        this.minValue = ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).getSelectedMinValue();
        this.maxValue = ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).getSelectedMaxValue();
        ((DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange)).setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            // Runs when a drag ends. A non-empty range becomes the new stored bounds. Example:
            // with stored 2..5, the max thumb is dropped on 2, so min equals max; selected max 2
            // differs from stored 5, so the max thumb is put back to 5 and the stored 2..5 is
            // kept. Labels are always redrawn from the stored bounds, so they show the last valid
            // range.
            @Override
            public void onChanged(SeekBarRangedView seekBarRangedView, float min, float max) {
                Intrinsics.checkNotNullParameter(seekBarRangedView, "view");
                // An empty range is not allowed: restore the last valid bound that was moved.
                if (min != max) {
                    MonitoringTimeSelectionActivity.setMinValue$p(MonitoringTimeSelectionActivity.this, min);
                    MonitoringTimeSelectionActivity.setMaxValue$p(MonitoringTimeSelectionActivity.this, max);
                } else if (seekBarRangedView.getSelectedMaxValue() != MonitoringTimeSelectionActivity.getMaxValue$p(MonitoringTimeSelectionActivity.this)) {
                    seekBarRangedView.setSelectedMaxValue(MonitoringTimeSelectionActivity.getMaxValue$p(MonitoringTimeSelectionActivity.this));
                } else if (seekBarRangedView.getSelectedMinValue() != MonitoringTimeSelectionActivity.getMinValue$p(MonitoringTimeSelectionActivity.this)) {
                    seekBarRangedView.setSelectedMinValue(MonitoringTimeSelectionActivity.getMinValue$p(MonitoringTimeSelectionActivity.this));
                }
                MonitoringTimeSelectionActivity monitoringTimeSelectionActivity = MonitoringTimeSelectionActivity.this;
                MonitoringTimeSelectionActivity.access$updateLabels(monitoringTimeSelectionActivity, MonitoringTimeSelectionActivity.getMinValue$p(monitoringTimeSelectionActivity), MonitoringTimeSelectionActivity.getMaxValue$p(MonitoringTimeSelectionActivity.this));
            }

            // Runs during a drag with the raw thumb values, even equal ones, so the labels follow
            // the thumbs live; the empty-range check happens only in onChanged.
            @Override
            public void onChanging(SeekBarRangedView seekBarRangedView, float min, float max) {
                Intrinsics.checkNotNullParameter(seekBarRangedView, "view");
                MonitoringTimeSelectionActivity monitoringTimeSelectionActivity = MonitoringTimeSelectionActivity.this;
                MonitoringTimeSelectionActivity.access$updateLabels(monitoringTimeSelectionActivity, min, max);
            }
        });
        setupSeekBar(bundle);
        RelativeLayout relativeLayout = (DiscreteSeekBarRangedView) _$_findCachedViewById(ViewIds.vPowerRange);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "vPowerRange");
        // Places the labels from the bar's selection on the first layout pass where the bar has a
        // width, then unregisters itself so it does not run on later layouts.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int rangeId = ViewIds.vPowerRange;
                RelativeLayout relativeLayout2 = (DiscreteSeekBarRangedView) MonitoringTimeSelectionActivity.this._$_findCachedViewById(rangeId);
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "vPowerRange");
                // Labels can only be positioned once the range view has been measured.
                if (relativeLayout2.getWidth() > 0) {
                    MonitoringTimeSelectionActivity monitoringTimeSelectionActivity = MonitoringTimeSelectionActivity.this;
                    MonitoringTimeSelectionActivity.access$updateLabels(monitoringTimeSelectionActivity, ((DiscreteSeekBarRangedView) monitoringTimeSelectionActivity._$_findCachedViewById(rangeId)).getSelectedMinValue(), ((DiscreteSeekBarRangedView) MonitoringTimeSelectionActivity.this._$_findCachedViewById(rangeId)).getSelectedMaxValue());
                    RelativeLayout relativeLayout3 = (DiscreteSeekBarRangedView) MonitoringTimeSelectionActivity.this._$_findCachedViewById(rangeId);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "vPowerRange");
                    relativeLayout3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btnConfirm)).setOnClickListener(new View.OnClickListener() {
            // Turns both selected offsets into whole-hour Calendars and hands them to
            // saveTimeRange. The sheet closes only when the finished stream later reports true.
            @Override
            public final void onClick(View view) {
                int rangeId = ViewIds.vPowerRange;
                Calendar calendar = MonitoringTimeSelectionActivity.toCalendar(MonitoringTimeSelectionActivity.this, ((DiscreteSeekBarRangedView) MonitoringTimeSelectionActivity.this._$_findCachedViewById(rangeId)).getSelectedMinValue());
                Calendar calendar2 = MonitoringTimeSelectionActivity.toCalendar(MonitoringTimeSelectionActivity.this, ((DiscreteSeekBarRangedView) MonitoringTimeSelectionActivity.this._$_findCachedViewById(rangeId)).getSelectedMaxValue());
                MonitoringTimeSelectionActivity.access$getViewModel$p(MonitoringTimeSelectionActivity.this).saveTimeRange(calendar, calendar2);
            }
        });
        // Each observer below is bound to this activity's lifecycle, so updates arrive only while
        // it is at least started.
        MonitoringTimeSelectionViewModel monitoringTimeViewModel = this.viewModel;
        if (monitoringTimeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        monitoringTimeViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                // Only true shows the progress screen; false and null both hide it.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ProgressActivity.Companion.show$default(ProgressActivity.Companion, MonitoringTimeSelectionActivity.this, false, 2, null);
                } else {
                    ProgressActivity.Companion.hide();
                }
            }
        });
        MonitoringTimeSelectionViewModel monitoringTimeViewModel2 = this.viewModel;
        if (monitoringTimeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        monitoringTimeViewModel2.getFinished().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                // Any value other than true is ignored.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    MonitoringTimeSelectionActivity.this.hideOrFinish();
                }
            }
        });
        MonitoringTimeSelectionViewModel monitoringTimeViewModel3 = this.viewModel;
        if (monitoringTimeViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        monitoringTimeViewModel3.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // When the check on the message passes, it is shown as a long toast and then
                // cleared in the view model.
                if (f.d.a.a.b(str)) {
                    Toast.makeText(MonitoringTimeSelectionActivity.this, str, 1).show();
                    MonitoringTimeSelectionActivity.access$getViewModel$p(MonitoringTimeSelectionActivity.this).clearErrorMessage();
                }
            }
        });
    }

    /**
     * Holds only start. The public constructor taking a DefaultConstructorMarker delegates to the
     * private one and builds the Companion field.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MonitoringTimeSelectionActivity.class));
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Drives the bottom sheet shown while a charging session starts, turning each step reported by
 * ChargingSessionViewModel into one screen state. onCreate passes the EXTRA_IGNITE_SESSION flag to
 * the view model, then observes the step, the loading flag and a one-second ticker. It also binds
 * the alternative button, restores saved view model state and finally calls start. Every step
 * change first resets all views to a neutral state and then applies that step's views. The view
 * model writes to and reads from the instance bundle, and onStart notifies it whenever the sheet
 * becomes visible.
 */
package com.eltetix.laadpalen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.drarorio.domain.enums.ChargingSessionStartStep;
import com.drarorio.domain.model.MoneyAuthorizationInfo;
import com.drarorio.domain.presenter.PricePrinter;
import com.eltetix.laadpalen.DrawableIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.StringIds;
import com.eltetix.laadpalen.ViewIds;
import com.eltetix.laadpalen.di.AppComponent;
import app.search2.FindAlternativeEvent;
import navigation.AppNavigation;
import app.ui.ProgressBarUtils;
import app.ui.TickerSource;
import com.eltetix.laadpalen.chargingsession.ChargingSessionViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Apart from the view cache, it keeps only the navigation and view model set in onCreate. The
 * static access$ helpers at the end let the anonymous listeners read those private fields.
 */
public final class StartChargingSessionActivity extends InchargeBottomSheetActivity {
    /**
     * Companion with no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate from the app component. Only the unauthorised-error action uses it, to open
     * the login destination.
     */
    private AppNavigation appNavigation;
    private HashMap _$_findViewCache;
    /**
     * Supplies the step, loading flag, pending progress and money authorisation info shown here.
     */
    private ChargingSessionViewModel viewModel;

    /**
     * Id-keyed view cache: stored views are reused, and a missing view is stored as null, so later
     * calls look it up again.
     */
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
     * Content layout for the bottom sheet.
     */
    @Override
    public int getBottomSheetContentView() {
        return LayoutIds.activity_start_charging_session;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Navigation and view model both come from the app component. The view model must be
        // assigned before any listener reads it through access$getViewModel$p.
        AppComponent appComponent = AppComponent.Companion.Builder.get(this);
        this.appNavigation = appComponent.getAppNavigation();
        ViewModel viewModel = appComponent.getViewModelFactory().create(ChargingSessionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "appComponent.viewModelFa…ionViewModel::class.java)");
        this.viewModel = (ChargingSessionViewModel) viewModel;
        // A missing extra defaults to true, so only an explicit false changes the flag passed to
        // setIgniteSession.
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_IGNITE_SESSION", true);
        ChargingSessionViewModel chargingSessionViewModel = this.viewModel;
        if (chargingSessionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        chargingSessionViewModel.setIgniteSession(booleanExtra);
        ChargingSessionViewModel chargingSessionViewModel2 = this.viewModel;
        if (chargingSessionViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each new step re-renders the sheet: the block before the switch puts every view into its
        // neutral state, and the switch then turns on only what that step needs.
        chargingSessionViewModel2.getStep().observe(this, new Observer<ChargingSessionStartStep>() {
            @Override
            public final void onChanged(ChargingSessionStartStep chargingSessionStartStep) {
                // Reset all views before applying the new step.
                int socketId = ViewIds.ivSocket;
                ((ImageView) StartChargingSessionActivity.this._$_findCachedViewById(socketId)).setOnClickListener(null);
                int processingId = ViewIds.pbStartProcessing;
                ProgressBar progressBar = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(processingId);
                Intrinsics.checkNotNullExpressionValue(progressBar, "pbStartProcessing");
                // Both bars are hidden here; only AUTHORIZATION, IGNITING and START_PENDING show
                // one again.
                progressBar.setVisibility(View.GONE);
                int pendingId = ViewIds.pbStartPending;
                ProgressBar progressBar2 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(pendingId);
                Intrinsics.checkNotNullExpressionValue(progressBar2, "pbStartPending");
                progressBar2.setVisibility(View.GONE);
                // The pending bar is filled on every reset; while START_PENDING lasts, the ticker
                // sets its secondary progress.
                ProgressBarUtils progressBarHelper = ProgressBarUtils.INSTANCE;
                ProgressBar progressBar3 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(pendingId);
                Intrinsics.checkNotNullExpressionValue(progressBar3, "pbStartPending");
                progressBarHelper.setFullProgress(progressBar3);
                ImageView imageView = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(socketId);
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSocket");
                // The socket image is hidden and its click listener was cleared above. Only
                // START_PENDING shows it again, and no step sets a listener on it.
                imageView.setVisibility(View.GONE);
                int stateLayoutId = ViewIds.layoutChargingSessionState;
                LinearLayout linearLayout = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(stateLayoutId);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutChargingSessionState");
                // The state panel is the default; the error steps swap it for the error layout.
                linearLayout.setVisibility(View.VISIBLE);
                int errorLayoutId = ViewIds.layoutError;
                LinearLayout linearLayout2 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(errorLayoutId);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutError");
                linearLayout2.setVisibility(View.GONE);
                int errorIconId = ViewIds.ivError;
                ImageView imageView2 = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId);
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivError");
                imageView2.setVisibility(View.GONE);
                int alternativeId = ViewIds.btnAlternative;
                Button button = (Button) StartChargingSessionActivity.this._$_findCachedViewById(alternativeId);
                Intrinsics.checkNotNullExpressionValue(button, "btnAlternative");
                button.setVisibility(View.GONE);
                // The error action is rebound to onErrorActionClicked on every step. This also
                // replaces the login navigation set by ERROR_UNAUTHORISED once a later step
                // arrives.
                int errorActionId = ViewIds.btnErrorAction;
                ((Button) StartChargingSessionActivity.this._$_findCachedViewById(errorActionId)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        StartChargingSessionActivity.access$getViewModel$p(StartChargingSessionActivity.this).onErrorActionClicked();
                    }
                });
                // A null step leaves the sheet in the neutral state set above.
                if (chargingSessionStartStep != null) {
                    switch (chargingSessionStartStep) {
                        // Charger error: charger icon, the generic start-error title and the
                        // charger message, with the state panel swapped for the error panel. The
                        // error action keeps its default binding.
                        case ERROR_CHARGER:
                            ((ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId)).setImageResource(DrawableIds.ic_error_charger);
                            TextView textView = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorTitle);
                            Intrinsics.checkNotNullExpressionValue(textView, "tvErrorTitle");
                            textView.setText(StartChargingSessionActivity.this.getString(StringIds.charging_start_error_title));
                            TextView textView2 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorMessage);
                            Intrinsics.checkNotNullExpressionValue(textView2, "tvErrorMessage");
                            textView2.setText(StartChargingSessionActivity.this.getString(StringIds.charging_error_charger_message));
                            LinearLayout linearLayout3 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(stateLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout3, "layoutChargingSessionState");
                            linearLayout3.setVisibility(View.GONE);
                            LinearLayout linearLayout4 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(errorLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout4, "layoutError");
                            linearLayout4.setVisibility(View.VISIBLE);
                            ImageView imageView3 = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId);
                            Intrinsics.checkNotNullExpressionValue(imageView3, "ivError");
                            imageView3.setVisibility(View.VISIBLE);
                            return;
                        // Unauthorised: the same error panel with its own icon and texts. The
                        // error action is then replaced so it opens the login destination, passing
                        // -1 as the last argument, and finishes this sheet.
                        case ERROR_UNAUTHORISED:
                            ((ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId)).setImageResource(DrawableIds.ic_error_unauthorised);
                            TextView textView3 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorTitle);
                            Intrinsics.checkNotNullExpressionValue(textView3, "tvErrorTitle");
                            textView3.setText(StartChargingSessionActivity.this.getString(StringIds.charging_error_unauthorised_title));
                            TextView textView4 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorMessage);
                            Intrinsics.checkNotNullExpressionValue(textView4, "tvErrorMessage");
                            textView4.setText(StartChargingSessionActivity.this.getString(StringIds.charging_error_unauthorised_message));
                            LinearLayout linearLayout5 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(stateLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout5, "layoutChargingSessionState");
                            linearLayout5.setVisibility(View.GONE);
                            LinearLayout linearLayout6 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(errorLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout6, "layoutError");
                            linearLayout6.setVisibility(View.VISIBLE);
                            ImageView imageView4 = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId);
                            Intrinsics.checkNotNullExpressionValue(imageView4, "ivError");
                            imageView4.setVisibility(View.VISIBLE);
                            ((Button) StartChargingSessionActivity.this._$_findCachedViewById(errorActionId)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    StartChargingSessionActivity.access$getAppNavigation$p(StartChargingSessionActivity.this).navigate(StartChargingSessionActivity.this, AppNavigation.Destination.LOGIN_WITH_MYINCHARGE, -1);
                                    StartChargingSessionActivity.this.finish();
                                }
                            });
                            return;
                        // Any step without a case keeps the neutral state.
                        default:
                            return;
                        // AUTHORIZATION and IGNITING differ only in their status text; both show
                        // the processing bar.
                        case AUTHORIZATION:
                            ProgressBar progressBar4 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(processingId);
                            Intrinsics.checkNotNullExpressionValue(progressBar4, "pbStartProcessing");
                            progressBar4.setVisibility(View.VISIBLE);
                            TextView textView5 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvChargingStartingStatus);
                            Intrinsics.checkNotNullExpressionValue(textView5, "tvChargingStartingStatus");
                            textView5.setText(StartChargingSessionActivity.this.getString(StringIds.charging_status_authorizing));
                            return;
                        case IGNITING:
                            ProgressBar progressBar5 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(processingId);
                            Intrinsics.checkNotNullExpressionValue(progressBar5, "pbStartProcessing");
                            progressBar5.setVisibility(View.VISIBLE);
                            TextView textView6 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvChargingStartingStatus);
                            Intrinsics.checkNotNullExpressionValue(textView6, "tvChargingStartingStatus");
                            textView6.setText(StartChargingSessionActivity.this.getString(StringIds.charging_status_igniting));
                            return;
                        // Shows the full pending bar and the socket image; the ticker observer
                        // updates the bar each second while this step lasts.
                        case START_PENDING:
                            ProgressBar progressBar6 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(pendingId);
                            Intrinsics.checkNotNullExpressionValue(progressBar6, "pbStartPending");
                            progressBar6.setVisibility(View.VISIBLE);
                            ImageView imageView5 = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(socketId);
                            Intrinsics.checkNotNullExpressionValue(imageView5, "ivSocket");
                            imageView5.setVisibility(View.VISIBLE);
                            TextView textView7 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvChargingStartingStatus);
                            Intrinsics.checkNotNullExpressionValue(textView7, "tvChargingStartingStatus");
                            textView7.setText(StartChargingSessionActivity.this.getString(StringIds.charging_status_start_pending));
                            return;
                        // CLOSE and STARTED both only call hideOrFinish, after the reset above has
                        // already run.
                        case CLOSE:
                            StartChargingSessionActivity.this.hideOrFinish();
                            return;
                        case STARTED:
                            StartChargingSessionActivity.this.hideOrFinish();
                            return;
                        // Money authorisation error: generic start-error title, with a message
                        // that includes the authorisation amount printed in its currency.
                        case ERROR_MONEY_AUTHORISATION:
                            ((ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId)).setImageResource(DrawableIds.ic_error_money_authorisation);
                            MoneyAuthorizationInfo info = StartChargingSessionActivity.access$getViewModel$p(StartChargingSessionActivity.this).getMoneyAuthorizationInfo();
                            TextView textView8 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorTitle);
                            Intrinsics.checkNotNullExpressionValue(textView8, "tvErrorTitle");
                            textView8.setText(StartChargingSessionActivity.this.getString(StringIds.charging_start_error_title));
                            // The info can be null; the message then becomes an empty string
                            // instead of a text without a price.
                            if (info != null) {
                                String printPrice = PricePrinter.INSTANCE.printPrice(info.getCurrency(), info.getAuthorizationAmount());
                                TextView textView9 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorMessage);
                                Intrinsics.checkNotNullExpressionValue(textView9, "tvErrorMessage");
                                textView9.setText(StartChargingSessionActivity.this.getString(StringIds.charging_error_money_authorisation_message, printPrice));
                            } else {
                                TextView textView10 = (TextView) StartChargingSessionActivity.this._$_findCachedViewById(ViewIds.tvErrorMessage);
                                Intrinsics.checkNotNullExpressionValue(textView10, "tvErrorMessage");
                                textView10.setText("");
                            }
                            LinearLayout linearLayout7 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(stateLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout7, "layoutChargingSessionState");
                            linearLayout7.setVisibility(View.GONE);
                            LinearLayout linearLayout8 = (LinearLayout) StartChargingSessionActivity.this._$_findCachedViewById(errorLayoutId);
                            Intrinsics.checkNotNullExpressionValue(linearLayout8, "layoutError");
                            linearLayout8.setVisibility(View.VISIBLE);
                            ImageView imageView6 = (ImageView) StartChargingSessionActivity.this._$_findCachedViewById(errorIconId);
                            Intrinsics.checkNotNullExpressionValue(imageView6, "ivError");
                            imageView6.setVisibility(View.VISIBLE);
                            Button button2 = (Button) StartChargingSessionActivity.this._$_findCachedViewById(alternativeId);
                            Intrinsics.checkNotNullExpressionValue(button2, "btnAlternative");
                            // Only this error shows the alternative button. Its click finishes the
                            // sheet and posts a FindAlternativeEvent.
                            button2.setVisibility(View.VISIBLE);
                            return;
                    }
                }
            }
        });
        // Only true shows the progress screen; false and null hide it.
        ChargingSessionViewModel chargingSessionViewModel3 = this.viewModel;
        if (chargingSessionViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        chargingSessionViewModel3.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ProgressActivity.Companion.show(StartChargingSessionActivity.this, false);
                } else {
                    ProgressActivity.Companion.hide();
                }
            }
        });
        // On every tick, update the pending progress bar while the start is pending.
        TickerSource.INSTANCE.tick(1000L).observe(this, new Observer<Long>() {
            // Reads the step straight from the LiveData value. Any other step, or none, leaves the
            // bar alone; the ordinal comparison matches only START_PENDING.
            @Override
            public final void onChanged(Long tick) {
                ChargingSessionStartStep chargingSessionStartStep = (ChargingSessionStartStep) StartChargingSessionActivity.access$getViewModel$p(StartChargingSessionActivity.this).getStep().getValue();
                if (chargingSessionStartStep != null && chargingSessionStartStep.ordinal() == ChargingSessionStartStep.START_PENDING.ordinal()) {
                    long pendingProgress = StartChargingSessionActivity.access$getViewModel$p(StartChargingSessionActivity.this).getPendingProgress();
                    int pendingId = ViewIds.pbStartPending;
                    ProgressBar progressBar = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(pendingId);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbStartPending");
                    ProgressBar progressBar2 = (ProgressBar) StartChargingSessionActivity.this._$_findCachedViewById(pendingId);
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "pbStartPending");
                    // Secondary progress is the bar's max minus the pending progress, so it falls
                    // as pendingProgress grows. With max 100 and pendingProgress 30 it becomes 70.
                    // The long is cast to int before subtracting.
                    progressBar.setSecondaryProgress(progressBar2.getMax() - ((int) pendingProgress));
                }
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btnAlternative)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The sheet is finished first, then FindAlternativeEvent(true) is posted on the
                // default bus to any registered subscribers.
                StartChargingSessionActivity.this.finish();
                EventBus.getDefault().post(new FindAlternativeEvent(true));
            }
        });
        // On recreation, restoreState gets the saved bundle before start is called.
        if (bundle != null) {
            ChargingSessionViewModel chargingSessionViewModel4 = this.viewModel;
            if (chargingSessionViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            chargingSessionViewModel4.restoreState(bundle);
        }
        ChargingSessionViewModel chargingSessionViewModel5 = this.viewModel;
        if (chargingSessionViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Called last, once every observer and the alternative button are in place.
        chargingSessionViewModel5.start();
    }

    /**
     * super runs first, then the view model writes its entries into the same bundle that onCreate
     * later passes to restoreState.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        ChargingSessionViewModel chargingSessionViewModel = this.viewModel;
        if (chargingSessionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        chargingSessionViewModel.saveState(bundle);
    }

    /**
     * Runs on first show and each time the sheet comes back after being stopped, and onViewStarted
     * is called every time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ChargingSessionViewModel chargingSessionViewModel = this.viewModel;
        if (chargingSessionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        chargingSessionViewModel.onViewStarted();
    }

    /**
     * No members; the marker constructor delegates to the private one to build the Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Throws an uninitialized-property exception if read before onCreate sets appNavigation.
     */
    public static final AppNavigation access$getAppNavigation$p(StartChargingSessionActivity startChargingSessionActivity) {
        AppNavigation appNavigation = startChargingSessionActivity.appNavigation;
        if (appNavigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigation");
        }
        return appNavigation;
    }

    /**
     * Same check for the view model; the listeners above that need it read it through this
     * accessor.
     */
    public static final ChargingSessionViewModel access$getViewModel$p(StartChargingSessionActivity startChargingSessionActivity) {
        ChargingSessionViewModel chargingSessionViewModel = startChargingSessionActivity.viewModel;
        if (chargingSessionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return chargingSessionViewModel;
    }
}

/*
 * Runs a charge card linking flow inside a WebView: onCreate injects dependencies, loads an OAuth
 * authorize page whose host depends on the build type, and installs ChargeAuthWebViewClient. That
 * client checks each navigation for a code query parameter; when one is present it blocks the
 * load, shows the progress screen and chains the code exchange with a fetch of remote payment
 * methods. The subscription is kept in authDisposables, which onDestroy disposes, so a pending
 * exchange cannot call back into a destroyed activity. Success leads to
 * checkPaymentMethodsAndFinish and failure to a toast; both paths end in finishRegistration, which
 * also hides the progress screen.
 */
package com.eltetix.laadpalen.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norratia.core.model.chargingpoint.PaymentType;
import com.drarorio.domain.model.LocalPaymentMethod;
import com.drarorio.domain.model.RemotePaymentMethod;
import com.eltetix.laadpalen.ViewIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.StringIds;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsScreen;
import app.logging.AppLogger;
import com.eltetix.laadpalen.BuildConfig;
import com.eltetix.laadpalen.controller.PaymentController;
import com.eltetix.laadpalen.di.AppComponent;
import com.eltetix.laadpalen.dialog.payment.PaymentMethodPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Links a charge card to the user's account through a web login. The authorization code returned
 * by the login is handed to the {@link PaymentController}; once that succeeds the activity finishes
 * with {@link Activity#RESULT_OK}, after letting the user pick a payment method when there are several.
 */
public final class WebviewChargeCardRegisterActivity extends AppCompatActivity {

    @Inject
    public PaymentController paymentController;

    @Inject
    public AnalyticsTracker analytics;

    private HashMap viewCache;

    private final CompositeDisposable authDisposables = new CompositeDisposable();

    /**
     * Hides the progress screen shown during the code exchange, then finishes; the picker, error
     * and SSL-dialog paths all end here.
     */
    private final void finishRegistration() {
        ProgressActivity.Companion.hide();
        finish();
    }

    private final void checkPaymentMethodsAndFinish() {
        // The count comes from the controller's charge card methods, not from the remote list the
        // success callback received, and a count of 0 still counts as success below.
        int chargeCardCollectionSize = paymentController.getPaymentMethods(PaymentType.CHARGECARD).size();

        // with more than one charge card payment method, let the user pick one in a dialog
        if (chargeCardCollectionSize != 1 && chargeCardCollectionSize != 0) {

            PaymentMethodPickerDialog paymentDialog = new PaymentMethodPickerDialog();
            PaymentMethodPickerDialog.PaymentMethodPickerListener listener = new PaymentMethodPickerDialog.PaymentMethodPickerListener() {

                @Override
                public void onPaymentMethodSelected(LocalPaymentMethod paymentMethod) {
                    setResult(Activity.RESULT_OK);
                    finishRegistration();
                }

                @Override
                public void onCancelled() {
                    // Cancelling the picker finishes without calling setResult, so the caller does
                    // not get RESULT_OK for this exit.
                    finishRegistration();
                }
            };

            paymentDialog.setListener(listener);
            paymentDialog.show(getSupportFragmentManager(), "");
        } else {
            setResult(Activity.RESULT_OK);
            finishRegistration();
        }
    }

    public final PaymentController getPaymentController() {
        return paymentController;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops an in-flight code exchange from delivering its callbacks after the
        // activity is gone; hiding the progress screen also covers exits such as back presses that
        // skip finishRegistration.
        authDisposables.dispose();
        ProgressActivity.Companion.hide();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_charge_webview_register);

        // Injection must run before anything below, because paymentController and analytics stay
        // null until then.
        AppComponent.Companion.Builder.builder(this).inject(this);

        Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar arrow behaves like the back button, which leaves without any result being
        // set here.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        WebView wvChargingCardRegister = (WebView) findViewCached(ViewIds.wvChargingCardRegister);
        WebSettings webSettings = wvChargingCardRegister.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // Release builds use the production authorize endpoint; debug builds use a test endpoint
        // whose redirect target is a different host.
        if (!BuildConfig.DEBUG) {
            wvChargingCardRegister.loadUrl("https://www.energy.example/emobility-mopas-auth/oauth/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://www.energy.example/emobility-mopas-auth");
        } else {
            wvChargingCardRegister.loadUrl("https://emobility-test.energy.example/emobility-mopas-auth/oauth/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://emobility-acc.energy.example/emobility-mopas-auth");
        }

        // This first client shares the URL handling of ChargeAuthWebViewClient, so a redirect
        // carrying a code before the first page finishes is intercepted as well.
        wvChargingCardRegister.setWebViewClient(new ChargeAuthWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // once the first page is loaded, switch to the client that watches for the authorization code
                wvChargingCardRegister.setWebViewClient(new ChargeAuthWebViewClient());
            }
        });

        TextView tvForgotPassword = (TextView) findViewCached(ViewIds.tvForgotPassword);
        if (StringsKt.contains("brand", "brand", false)) {
            tvForgotPassword.setOnClickListener(view -> {
                        final String url = "https://mijnev.energy.example/#/forgot-password";
                        ForgotPasswordWebActivity.Companion.start(this, url);
                    }
            );
        } else {
            tvForgotPassword.setOnClickListener(view -> {
                        final String url = "https://my.chargenet.example/#/forgot-password";
                        ForgotPasswordWebActivity.Companion.start(this, url);
                    }
            );
        }

        // Recorded on every onCreate, so a configuration change that recreates the activity
        // records the screen again.
        analytics.trackScreen(AnalyticsScreen.CHARGE_CARD_REGISTRATION_FORM, null);
    }

    /**
     * Looks a view up once and memoises it by id in a lazily created map. A missing view is stored
     * as null, and because get then returns null, it is looked up again on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Both shouldOverrideUrlLoading overloads funnel into handleAuthorizationUri; returning true
     * keeps the WebView from loading that URL, and false lets it load normally.
     */
    private class ChargeAuthWebViewClient extends WebViewClient {

        /**
         * Any URL carrying a code parameter, on any host, counts as the redirect. For example, a
         * link ending in ?code=abc starts an exchange with abc and is not loaded. A second such
         * navigation starts another exchange.
         */
        private final boolean handleAuthorizationUri(Uri uri) {
            String authCode = uri.getQueryParameter("code");

            if (authCode != null) {
                AppLogger.INSTANCE.log("Code received");

                ProgressActivity.Companion.show(WebviewChargeCardRegisterActivity.this, false);
                // andThen fetches the remote methods only after connectWithAuthCode completes, and
                // an error from either step goes to AuthErrorCallback; observeOn delivers both
                // callbacks on the main thread because they touch views and finish the activity.
                Single single = getPaymentController().connectWithAuthCode(authCode)
                        .andThen(getPaymentController().getRemotePaymentMethods())
                .observeOn(AndroidSchedulers.mainThread());

                // subscribeBy takes the error handler first and the success handler second; the
                // returned disposable is kept so that onDestroy can cancel it.
                authDisposables.add(SubscribersKt.subscribeBy(single, new AuthErrorCallback(), new AuthPaymentMethodsCallback()));

                return true;
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress screen whenever any page finishes loading.
            ProgressActivity.Companion.hide();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On an SSL error the flow stops: the non-cancelable dialog forces a choice, and both
            // buttons end in finishRegistration.
            ProgressActivity.Companion.hide();

            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The positive button opens the privacy policy URL in whichever app handles
                    // ACTION_VIEW, then ends the flow.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(StringIds.privacy_policy_url)));
                    startActivity(intent);
                    finishRegistration();
                }
            };

            DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finishRegistration();
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(WebviewChargeCardRegisterActivity.this).setTitle("Oops").setMessage(StringIds.privacy_policy_dialog_text).setPositiveButton(17039379, onClickListener).setNegativeButton(17039369, onClickListener1);
            builder.setCancelable(false).create().show();
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            return handleAuthorizationUri(url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            return handleAuthorizationUri(uri);
        }

        /**
         * A Kotlin function object of arity 1, so subscribeBy can take it from Java; the Object
         * bridge casts its argument and returns Unit.
         */
        private final class AuthErrorCallback extends Lambda implements Function1 {

            AuthErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public void invoke(final Throwable e) {
                // The toast uses the application context so it stays up after finish; no result is
                // set, so the caller does not see RESULT_OK.
                Toast.makeText(WebviewChargeCardRegisterActivity.this.getApplicationContext(), StringIds.charge_card_registration_failed, Toast.LENGTH_LONG).show();
                finishRegistration();
            }
        }

        private final class AuthPaymentMethodsCallback extends Lambda implements Function1 {

            AuthPaymentMethodsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            /**
             * The fetched list is not read; the outcome depends on the controller's charge card
             * methods, checked in checkPaymentMethodsAndFinish.
             */
            public void invoke(List<? extends RemotePaymentMethod> remotePaymentMethods) {
                ProgressActivity.Companion.hide();
                checkPaymentMethodsAndFinish();
            }

        }

    }
}

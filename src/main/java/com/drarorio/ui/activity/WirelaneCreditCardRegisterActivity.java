/*
 * Shows a secured web form for registering a credit card and turns its callback into a
 * registration call. onCreate injects dependencies, enables JavaScript, installs
 * CreditCardWebViewClient and loads the production or staging form behind a progress overlay. The
 * client keeps https navigation in the WebView. A laadpunten URL with state success and a message
 * passes that message to PaymentController.registerCreditCard, with the subscription held in
 * registrationDisposables until onDestroy. Success or failure dismisses the overlay and finishes
 * the activity. onStart and onStop pair App Indexing start and end calls with connecting and
 * disconnecting googleApiClient.
 */
package com.drarorio.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drarorio.domain.model.RemotePaymentMethod;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.eltetix.laadpalen.analytics.AnalyticsEvent;
import com.eltetix.laadpalen.analytics.AnalyticsScreen;
import com.eltetix.laadpalen.analytics.NuonAnalytics;
import com.eltetix.laadpalen.controller.PaymentController;
import com.eltetix.laadpalen.di.AppComponent;
import com.eltetix.laadpalen.ui.activity.InchargeActivity;
import com.eltetix.laadpalen.ui.activity.ProgressActivity;
import com.eltetix.laadpalen.util.BuildEnvironment;

import feature.payment.di.DaggerPaymentComponent;
import feature.payment.ui.R;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class WirelaneCreditCardRegisterActivity extends InchargeActivity {
    /**
     * Created lazily on the first lookup, this maps view ids to views so repeated lookups skip
     * findViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Filled by the inject call in onCreate and null before it; the web client reaches it through
     * getPaymentController.
     */
    @Inject
    public PaymentController paymentController;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient googleApiClient;
    @Inject
    public NuonAnalytics nuonAnalytics;
    /**
     * Holds registration subscriptions so that onDestroy can dispose them; once disposed, anything
     * added later is disposed at once.
     */
    private final CompositeDisposable registrationDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending registration from later dismissing
        // progress or finishing this activity.
        registrationDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keeps the card form out of screenshots and the recents preview
        getWindow().setFlags(8192, 8192);
        setContentView(R.layout.activity_webview);
        // Must come before any use of nuonAnalytics or paymentController, such as the trackScreen
        // call below, because both fields stay null until this inject call sets them.
        DaggerPaymentComponent.builder().appComponent(AppComponent.Initializer.INSTANCE.init(this)).build().inject(this);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new Toolbar.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        // Only builds the client; the connection is opened in onStart, which runs after onCreate.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(AppIndex.API);
        this.googleApiClient = builder.build();
        WebView wvCreditCardRegister = (WebView) _$_findCachedViewById(R.id.wvCreditCardRegister);
        wvCreditCardRegister.getSettings().setJavaScriptEnabled(true);
        WebView creditCardWebView = (WebView) _$_findCachedViewById(R.id.wvCreditCardRegister);
        // Installing the client before loadUrl routes the first navigation and its page-finished
        // event through CreditCardWebViewClient, which dismisses the overlay shown below.
        creditCardWebView.setWebViewClient(new CreditCardWebViewClient());
        // Production builds load the registration page; any other build loads the staging site
        // root.
        if (BuildEnvironment.INSTANCE.isProduction()) {
            ((WebView) _$_findCachedViewById(R.id.wvCreditCardRegister)).loadUrl("https://cardportal.example/register-credit-card");
        } else {
            ((WebView) _$_findCachedViewById(R.id.wvCreditCardRegister)).loadUrl("https://cardportal-staging.example/");
        }
        // The overlay stays up until onPageFinished or onReceivedSslError dismisses it.
        ProgressActivity.Companion.show$default(ProgressActivity.Companion, this, false, 2, null);
        NuonAnalytics nuonAnalytics = this.nuonAnalytics;
        // Records the registration form screen, leaving the optional second argument at its
        // default.
        NuonAnalytics.trackScreen$default(nuonAnalytics, AnalyticsScreen.CREDIT_CARD_REGISTRATION_FORM, null, 2, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
        // A fresh Action is built for each start. Because buildAppIndexAction uses fixed values,
        // the end call in onStop describes the same page.
        Action viewAction = buildAppIndexAction();
        AppIndex.AppIndexApi.start(this.googleApiClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view session is ended before the client disconnects.
        Action viewAction = buildAppIndexAction();
        AppIndex.AppIndexApi.end(this.googleApiClient, viewAction);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Builds a completed view action with a fixed name and URL; each call returns a new Action
     * with the same content.
     */
    public final Action buildAppIndexAction() {
        Thing object = new com.google.android.gms.appindexing.Thing.Builder()
                .setName("CreditcardWebView Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        Action action = new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
        return action;
    }

    /**
     * Lets the inner web client and its callbacks reach the injected analytics.
     */
    public final NuonAnalytics getNuonAnalytics() {
        return this.nuonAnalytics;
    }

    /**
     * Lets handleUri reach the injected controller to start registration.
     */
    public final PaymentController getPaymentController() {
        return this.paymentController;
    }

    /**
     * The cache also stores null results, and because a cached null looks the same as a miss,
     * findViewById runs again on each lookup of an absent id.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Sends every intercepted navigation through handleUri and ties the progress overlay to page
     * loads and SSL errors.
     */
    private final class CreditCardWebViewClient extends WebViewClient {
        /**
         * Called on API 24 and up with a request object. Both overloads turn the URL into a Uri
         * and share handleUri, where returning true means the client has handled the load itself.
         */
        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUri(view, uri);
        }

        /**
         * String overload, which platforms below API 24 call instead of the request version.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            return handleUri(view, uri);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each finished page load, including pages loaded through handleUri and the
            // PDF viewer.
            ProgressActivity.Companion.dismiss();
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler,
                                       SslError error) {
            // Back presses and outside touches cannot dismiss the dialog, so its one button is the
            // only way out. That button opens the default_web_browser string as a URI and finishes
            // this activity.
            ProgressActivity.Companion.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(WirelaneCreditCardRegisterActivity.this)
                    .setTitle("Oops")
                    .setMessage(WirelaneCreditCardRegisterActivity.this.getString(R.string.sslErrorMessage))
                    .setPositiveButton(WirelaneCreditCardRegisterActivity.this.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Intent browserIntent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(WirelaneCreditCardRegisterActivity.this.getString(R.string.default_web_browser)));
                            WirelaneCreditCardRegisterActivity.this.startActivity(browserIntent);
                            WirelaneCreditCardRegisterActivity.this.finish();
                        }
                    })
                    .setCancelable(false)
                    .create();
            // Together with setCancelable(false), this leaves the positive button as the only way
            // to close the dialog.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }

        /**
         * Handles the app's "laadpunten" callback and keeps https pages inside the WebView,
         * showing PDFs through the Google Docs viewer.
         */
        private final boolean handleUri(WebView view, Uri uri) {
            String url = uri.toString();
            String scheme = uri.getScheme();
            String message;
            if ("laadpunten".equals(scheme)) {
                message = uri.getQueryParameter("message");
                String state = uri.getQueryParameter("state");
                if ("success".equals(state) && message != null) {
                    // Shows the overlay again until OnSuccess or OnError dismisses it.
                    ProgressActivity.Companion.show$default(ProgressActivity.Companion, WirelaneCreditCardRegisterActivity.this, false, 2, null);
                    Single registration = WirelaneCreditCardRegisterActivity.this.getPaymentController().registerCreditCard(message);
                    // Adding the subscription to registrationDisposables lets onDestroy cancel it;
                    // OnSuccess and OnError are the two outcomes.
                    registrationDisposables.add(SubscribersKt.subscribeBy(registration, new WirelaneCreditCardRegisterActivity.CreditCardWebViewClient.OnSuccess(), new WirelaneCreditCardRegisterActivity.CreditCardWebViewClient.OnError()));
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(WirelaneCreditCardRegisterActivity.this, WirelaneCreditCardRegisterActivity.this.getString(R.string.flowFailed), 0).show();
                }

                return true;
            } else if ("https".equals(uri.getScheme())) {
                if (StringsKt.endsWith(url, "pdf", false)) {
                    message = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                    view.loadUrl(message);
                } else {
                    // Loading the URL here and returning true keeps https pages in this WebView.
                    view.loadUrl(url);
                }

                return true;
            } else {
                // Any other scheme, http included, returns false, which lets the WebView load the
                // URL itself.
                return false;
            }
        }

        /**
         * Success handler passed to subscribeBy: the Object overload casts the value to List,
         * forwards it to the typed invoke and returns Unit.
         */
        final class OnSuccess extends Lambda implements Function1 {
            OnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((List) value);
                return Unit.INSTANCE;
            }

            /**
             * Dismisses the overlay, records REGISTERED_CREDIT_CARD and closes the form.
             */
            public final void invoke(List<RemotePaymentMethod> it) {
                ProgressActivity.Companion.dismiss();
                NuonAnalytics.trackEvent$default(WirelaneCreditCardRegisterActivity.this.getNuonAnalytics(), AnalyticsEvent.REGISTERED_CREDIT_CARD, null, 2, null);
                WirelaneCreditCardRegisterActivity.this.finish();
            }
        }

        /**
         * Error handler for the same subscription, bridged to a typed invoke the same way as
         * OnSuccess.
         */
        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            /**
             * A failed registration dismisses the overlay and finishes the activity, with no toast
             * and no analytics event.
             */
            public final void invoke(Throwable it) {
                ProgressActivity.Companion.dismiss();
                WirelaneCreditCardRegisterActivity.this.finish();
            }
        }
    }
}

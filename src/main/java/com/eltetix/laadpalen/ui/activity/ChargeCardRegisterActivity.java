/*
 * Runs a login form for charge-card registration, with a username field, a password field, a login
 * button, a forgot-password link and an exit icon. Edits and focus changes drive local field
 * validation and whether the button is enabled. A tap on the button passes both texts to
 * ChargeCardRegisterViewModel.login. The outcome arrives through three view model streams: an
 * error shows a snackbar and marks both fields, a progress flag shows or hides ProgressActivity,
 * and a success either opens a payment method picker or finishes. Every view lookup goes through
 * findCachedView, which keeps the findViewById result for each id.
 */
package com.eltetix.laadpalen.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.drarorio.domain.model.LocalPaymentMethod;
import com.drarorio.domain.model.RemotePaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltetix.laadpalen.ViewIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.StringIds;
import com.eltetix.laadpalen.dialog.payment.PaymentMethodPickerDialog;
import com.eltetix.laadpalen.view.widget.snackbar.SnackbarHelper;
import com.eltetix.laadpalen.viewmodel.ChargeCardRegisterViewModel;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsScreen;
import com.eltetix.laadpalen.di.AppComponent;
import com.eltetix.laadpalen.extensions.TextFieldUtils;
import com.eltetix.laadpalen.util.EnvironmentHelper;
import com.eltetix.laadpalen.util.InputFieldHelper;

import util.IdFormat;
import util.PatternValidator;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Dependency injection must run before analytics or the view model factory is used, and onCreate
 * does it right after the layout is set.
 */
public final class ChargeCardRegisterActivity extends AppCompatActivity {
    /**
     * Filled by appComponent.inject(this) in onCreate and unset before that, so nothing may read
     * it earlier.
     */
    @Inject public AnalyticsTracker analytics;

    /**
     * Created from the app component's view model factory in onCreate; the login click and all
     * three observers read it.
     */
    private ChargeCardRegisterViewModel viewModel;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findCachedView call, because findViewById finds
        // nothing without a content view.
        setContentView(LayoutIds.activity_charge_card_register);

        AppComponent appComponent = AppComponent.Holder.INSTANCE.from(this);
        // Injection has to come before the trackScreen call on the next line, since it is what
        // fills analytics.
        appComponent.inject(this);
        analytics.trackScreen(AnalyticsScreen.CHARGE_CARD_REGISTRATION_FORM_NATIVE, null);

        // The factory returns a plain ViewModel, so the result is null-checked and then cast to
        // the concrete type.
        ViewModel createdViewModel = appComponent.getViewModelFactory().create(ChargeCardRegisterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(createdViewModel, "appComponent.viewModelFa…terViewModel::class.java)");
        viewModel = (ChargeCardRegisterViewModel) createdViewModel;

        TextView tvForgotPassword = (TextView) findCachedView(ViewIds.tvForgotPassword);
        Intrinsics.checkNotNullExpressionValue(tvForgotPassword, "tvForgotPassword");
        CharSequence password = tvForgotPassword.getText();
        // Wraps the link's current text so an underline can cover every character; a 15-character
        // label gets a span from 0 to 15.
        SpannableString content = new SpannableString(password);
        UnderlineSpan underlineSpan = new UnderlineSpan();

        TextView tvForgotPassword1 = (TextView) findCachedView(ViewIds.tvForgotPassword);
        Intrinsics.checkNotNullExpressionValue(tvForgotPassword1, "tvForgotPassword");
        content.setSpan(underlineSpan, 0, tvForgotPassword1.getText().length(), 0);

        TextView tvForgotPassword2 = (TextView) findCachedView(ViewIds.tvForgotPassword);
        Intrinsics.checkNotNullExpressionValue(tvForgotPassword2, "tvForgotPassword");
        tvForgotPassword2.setText(content);

        ImageView ivExit = (ImageView) findCachedView(ViewIds.ivExit);
        // The exit icon takes the same path as a hardware back press.
        ivExit.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackPressed();
            }
        });

        TextInputEditText etUsername = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
        // Re-evaluates the login button after every username edit, so the enabled state follows
        // the field as the user types.
        etUsername.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        TextInputEditText etUsername1 = (TextInputEditText) findCachedView(ViewIds.etUsername);
        // Runs on focus loss and on focus gain; the validator checks hasFocus itself, so gaining
        // focus clears the error and losing focus may set one.
        etUsername1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public final void onFocusChange(View v, boolean hasFocus) {
                validateUsernameField();
            }
        });

        TextInputEditText etPassword = (TextInputEditText) findCachedView(ViewIds.etPassword);
        // Password validation follows the same pattern: the error is cleared while the field has
        // focus and is checked once focus leaves.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public final void onFocusChange(View v, boolean hasFocus) {
                validatePasswordField();
            }
        });

        TextInputEditText etPassword1 = (TextInputEditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword1, "etPassword");
        // Password edits update the button the same way username edits do, so both fields are
        // needed to enable it.
        etPassword1.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
        TextInputEditText etUsername2 = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername2, "etUsername");
        // Copies the username field's typeface onto the password layout so the two inputs render
        // text alike.
        tilPassword.setTypeface(etUsername2.getTypeface());

        // Sets the starting state, because the watchers only fire on later edits; with both fields
        // empty the button starts disabled.
        updateLoginButtonState();

        Button btnLogin = (Button) findCachedView(ViewIds.btnLogin);
        // Reads both fields at tap time and hands them to the view model; the result comes back
        // only through the observers registered below.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TextInputEditText etUsername = (TextInputEditText) findCachedView(ViewIds.etUsername);
                Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
                String username = TextFieldUtils.getText(etUsername);

                TextInputEditText etPassword = (TextInputEditText) findCachedView(ViewIds.etPassword);
                Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
                String password = TextFieldUtils.getText(etPassword);

                viewModel.login(username, password);
            }
        });

        TextView tvForgotPassword3 = (TextView) findCachedView(ViewIds.tvForgotPassword);
        tvForgotPassword3.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                EnvironmentHelper.Companion environmentHelper = EnvironmentHelper.Companion;

                // Picks one of two forgot-password web pages according to
                // EnvironmentHelper.isAlternateBrand and opens it in ForgotPasswordWebActivity.
                if (environmentHelper.isAlternateBrand()) {
                    ForgotPasswordWebActivity.Companion.start(ChargeCardRegisterActivity.this, "https://portal.brand-one.example/#/forgot-password");
                } else {
                    ForgotPasswordWebActivity.Companion.start(ChargeCardRegisterActivity.this, "https://portal.brand-two.example/#/forgot-password");
                }
            }
        });

        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            public final void onChanged(String errorMessage) {
                // Null, empty and whitespace-only values are skipped; for example "  " trims to
                // empty and shows nothing. For any other value the snackbar shows the
                // wrong_email_or_password string rather than the received text.
                if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                    SnackbarHelper snackbarHelper = SnackbarHelper.instance;
                    LinearLayout layoutRoot = (LinearLayout) findCachedView(ViewIds.layoutRoot);
                    Intrinsics.checkNotNullExpressionValue(layoutRoot, "layoutRoot");
                    Activity activity = ChargeCardRegisterActivity.this;
                    String stringMessage = getString(StringIds.wrong_email_or_password);
                    Intrinsics.checkNotNullExpressionValue(stringMessage, "getString(R.string.wrong_email_or_password)");
                    snackbarHelper.show(layoutRoot, activity, stringMessage, getString(StringIds.snackbar_action));
                    showEmptyFieldErrors();
                    // Resets the error in the view model once the snackbar and field marks are
                    // shown; a null or blank value that follows is skipped by the check above.
                    viewModel.clearError();
                }
            }
        });

        viewModel.getProgress().observe(this, new Observer<Boolean>() {
            public final void onChanged(Boolean progress) {
                // A null progress value fails this not-null check and throws before the Boolean is
                // unboxed.
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                if (progress) {
                    ProgressActivity.Companion.show(ChargeCardRegisterActivity.this, false);
                } else {
                    ProgressActivity.Companion.hide();
                }
            }
        });

        viewModel.getLoginSuccess().observe(this, new Observer<Boolean>() {
            public final void onChanged(Boolean success) {
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // Only true triggers anything. A null payment method list finishes without setting
                // a result, while a non-null list is handed to showPaymentMethodPicker.
                if (success) {
                    List<RemotePaymentMethod> paymentMethods = viewModel.getPaymentMethods();
                    if (paymentMethods != null) {
                        showPaymentMethodPicker(paymentMethods);
                    } else {
                        dismissProgressAndFinish();
                    }
                }
            }
        });

        // Logs a second screen constant after setup, so each onCreate records two screen events:
        // this one and the one made right after injection.
        analytics.trackScreen(AnalyticsScreen.CHARGE_CARD_REGISTRATION_FORM, null);
    }

    /**
     * Shared exit path after a successful login: hides the progress screen, then closes this
     * activity.
     */
    private final void dismissProgressAndFinish() {
        ProgressActivity.Companion.hide();
        finish();
    }

    /**
     * Empty text is invalid. Otherwise text longer than 3 characters always passes, and shorter
     * text passes only if PatternValidator matches it against IdFormat.EMAIL; for example "abcd"
     * passes on length alone, and "ab" depends on the pattern check.
     */
    private final boolean isUsernameValid() {
        TextInputEditText etUsername = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
        String text = String.valueOf(etUsername.getText());

        if (text.length() == 0) {
            return false;
        }

        return (text.length() > 3) || PatternValidator.INSTANCE.matches(text, IdFormat.EMAIL);
    }

    private final void showPaymentMethodPicker(List<RemotePaymentMethod> paymentMethods) {
        // An empty list skips the dialog and finishes with RESULT_OK. With entries, the dialog
        // decides: picking a method sets RESULT_OK and finishes, and cancelling finishes with no
        // result set.
        if (paymentMethods.size() != 0) {

            PaymentMethodPickerDialog paymentMethodPickerDialog = new PaymentMethodPickerDialog();
            paymentMethodPickerDialog.setListener(new PaymentMethodPickerDialog.PaymentMethodPickerListener() {
                public void onCancelled() {
                    dismissProgressAndFinish();
                }


                public void onPaymentMethodSelected(LocalPaymentMethod paymentMethod) {
                    // The chosen method is only null-checked; nothing else here uses it.
                    Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                    setResult(RESULT_OK);
                    dismissProgressAndFinish();
                }
            });
            paymentMethodPickerDialog.show(getSupportFragmentManager(), "");
        } else {
            setResult(RESULT_OK);
            dismissProgressAndFinish();
        }
    }

    /**
     * Called after a login error. It marks both inputs invalid and sets a single-space error on
     * both layouts, which puts them in an error state without adding readable text.
     */
    private final void showEmptyFieldErrors() {
        InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

        TextInputEditText etUsername = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
        inputFieldHelper.markInvalid(etUsername);

        TextInputEditText etPassword = (TextInputEditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        inputFieldHelper.markInvalid(etPassword);

        TextInputLayout tilUsername = (TextInputLayout) findCachedView(ViewIds.tilUsername);
        Intrinsics.checkNotNullExpressionValue(tilUsername, "tilUsername");
        tilUsername.setError(" ");

        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
        tilPassword.setError(" ");
    }

    /**
     * Checks only that both fields are non-empty, and leaves format checks to the focus
     * validators; username "a" with password "x" already enables the button.
     */
    private final void updateLoginButtonState() {
        TextInputEditText etPassword = (TextInputEditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        CharSequence password = TextFieldUtils.getText(etPassword);

        TextInputEditText etUsername = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername, "etUsername");
        CharSequence username = TextFieldUtils.getText(etUsername);

        boolean valid = password.length() > 0 && username.length() > 0;

        Button btnLogin = (Button) findCachedView(ViewIds.btnLogin);
        Intrinsics.checkNotNullExpressionValue(btnLogin, "btnLogin");
        btnLogin.setEnabled(valid);
    }

    /**
     * Three outcomes: while the field has focus the error is cleared; after focus leaves with text
     * present it is also cleared; after focus leaves with the field empty, the field is marked
     * invalid and shows error_password_empty.
     */
    private final void validatePasswordField() {
        TextInputEditText etPassword1 = (TextInputEditText) findCachedView(ViewIds.etPassword);

        if (!etPassword1.hasFocus()) {
            TextInputEditText etPassword2 = (TextInputEditText) findCachedView(ViewIds.etPassword);
            Intrinsics.checkNotNullExpressionValue(etPassword2, "etPassword");
            if (TextFieldUtils.getText(etPassword2).length() > 0) {
                InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

                TextInputEditText etPassword3 = (TextInputEditText) findCachedView(ViewIds.etPassword);
                Intrinsics.checkNotNullExpressionValue(etPassword3, "etPassword");
                inputFieldHelper.clearInvalid(etPassword3);

                TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
                Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
                tilPassword.setError(null);

                return;
            }

            InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

            TextInputEditText etPassword4 = (TextInputEditText) findCachedView(ViewIds.etPassword);
            Intrinsics.checkNotNullExpressionValue(etPassword4, "etPassword");
            inputFieldHelper.markInvalid(etPassword4);

            TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
            Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
            tilPassword.setError(getString(StringIds.error_password_empty));

            return;
        }

        InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

        TextInputEditText etPassword5 = (TextInputEditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword5, "etPassword");
        inputFieldHelper.clearInvalid(etPassword5);

        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
        tilPassword.setError(null);
    }

    private final void validateUsernameField() {
        TextInputEditText etUsername1 = (TextInputEditText) findCachedView(ViewIds.etUsername);

        // An error is set only when the field has lost focus and isUsernameValid fails; in every
        // other case the marks and error text are cleared.
        if (!etUsername1.hasFocus() && !isUsernameValid()) {
            InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

            TextInputEditText etUsername2 = (TextInputEditText) findCachedView(ViewIds.etUsername);
            Intrinsics.checkNotNullExpressionValue(etUsername2, "etUsername");
            inputFieldHelper.markInvalid(etUsername2);

            TextInputLayout tilUsername = (TextInputLayout) findCachedView(ViewIds.tilUsername);
            Intrinsics.checkNotNullExpressionValue(tilUsername, "tilUsername");
            tilUsername.setError(getString(StringIds.error_invalid_username));

            return;
        }

        InputFieldHelper.Companion inputFieldHelper = InputFieldHelper.instance;

        TextInputEditText etUsername3 = (TextInputEditText) findCachedView(ViewIds.etUsername);
        Intrinsics.checkNotNullExpressionValue(etUsername3, "etUsername");
        inputFieldHelper.clearInvalid(etUsername3);

        TextInputLayout tilUsername = (TextInputLayout) findCachedView(ViewIds.tilUsername);
        Intrinsics.checkNotNullExpressionValue(tilUsername, "tilUsername");
        tilUsername.setError(null);
    }

    /**
     * Created lazily on the first lookup; maps each view id to the View that findViewById returned
     * for it.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the stored view on later calls for the same id and skips the hierarchy search. A
     * null result is stored too, but it reads as a miss and is searched again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}

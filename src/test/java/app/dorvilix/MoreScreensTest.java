package app.dorvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;

import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.ui.activity.HiltTestActivity;
import com.eltetix.laadpalen.ui.activity.ProgressActivity;
import com.eltetix.laadpalen.ui.activity.RatingActivity;
import com.eltetix.laadpalen.ui.activity.WebViewActivity;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import com.eltetix.laadpalen.BackendStandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The More tab's screens, rating and the shared screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends BackendStandInTest {

    @Before
    public void initFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** A Hilt activity with the dashboard's two containers, showing the fragment in the tab one. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(HiltTestActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        for (int id : new int[] {R.id.mapContainer, R.id.fragment_container}) {
            FrameLayout container = new FrameLayout(activity);
            container.setId(id);
            root.addView(container);
        }
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        return activity;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void moreChangesTheCountryThatLegalShows() throws Exception {
        FragmentActivity activity = host(new MoreFragment());
        ShadowLooper.idleMainLooper();
        TextView country = activity.findViewById(R.id.country_name_text);
        assertEquals("Netherlands", country.getText().toString());

        activity.findViewById(R.id.more_frame_container).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 2, 0); // after the header: NL, DE, SE
        ShadowLooper.idleMainLooper();
        assertEquals("Germany", country.getText().toString());
        assertEquals("DE", new AppConfig(activity).getString(AppConfig.StringKey.CURRENT_LOCATION_COUNTRY));

        activity.findViewById(R.id.more_section2).performClick();
        assertTrue(shown(activity, R.id.fragment_container) instanceof LegalFragment);
        ShadowLooper.idleMainLooper();
        TextView imprint = activity.findViewById(R.id.tv_imprint);
        assertEquals(activity.getString(R.string.b0), imprint.getText().toString());
    }

    @Test
    public void faqComesFromTheBackendAndOpensItsAnswer() throws Exception {
        FragmentActivity activity = host(new MoreFragment());
        activity.findViewById(R.id.more_section1).performClick();
        assertTrue(shown(activity, R.id.fragment_container) instanceof FaqFragment);
        ListView faqs = activity.findViewById(R.id.faq_list);
        waitUntil(() -> faqs.getAdapter() != null && faqs.getAdapter().getCount() == 5);

        faqs.performItemClick(null, 2, 0); // "Charging", its two questions, "Payment", its question
        assertTrue(shown(activity, R.id.fragment_container) instanceof FaqDetailFragment);
        ShadowLooper.idleMainLooper();
        TextView question = activity.findViewById(R.id.faq_body_text);
        assertEquals("How do I stop charging?", question.getText().toString());
    }

    @Test
    public void settingsChangesTheApiAddressAndRegistersAgain() throws Exception {
        SettingsFragment settings = new SettingsFragment();
        FragmentActivity activity = host(settings);
        ShadowLooper.idleMainLooper();
        TextView host = activity.findViewById(R.id.settings_subtitle_text);
        assertFalse(host.getText().toString().isEmpty());
        int devices = server.state().devices().size();

        activity.findViewById(R.id.settings_content_layout).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(1);
        ((EditText) dialog.requireView().findViewById(R.id.api_address_input)).setText("api.other.example");
        dialog.requireView().findViewById(R.id.api_address_button).performClick();

        AppConfig config = new AppConfig(activity);
        waitUntil(() -> "api.other.example".equals(config.getString(AppConfig.StringKey.OVERRIDING_INCHARGE_API_ADDRESS)));
        assertEquals("the device registered again", devices + 1, server.state().devices().size());
    }

    @Test
    public void lowRatingAsksForFeedbackThenThanks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("RATE_LOCATION_BUNDLE_KEY", "session");
        Activity rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        assertEquals(0L, new AppConfig(rating).getLong(AppConfig.ConfigKey.APP_LAUNCH_FROM_LAST_REVIEW_COUNTER));
        assertTrue(new AppConfig(rating).getLong(AppConfig.ConfigKey.TIMESTAMP_WHEN_LAST_REVIEW_SHOW) > 0);

        rating.findViewById(R.id.rating_star2).performClick();
        assertTrue(rating.findViewById(R.id.rating_star2).isSelected());
        rating.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) rating.findViewById(R.id.negative_rating_comment_input)).setText("Too slow");
        rating.findViewById(R.id.negative_rating_submit_button).performClick();
        ShadowLooper.idleMainLooper();
        TextView title = rating.findViewById(R.id.rating_title_text);
        assertEquals(rating.getString(R.string.low_rating_title), title.getText().toString());
    }

    @Test
    public void notNowLeavesTheRatingWithoutSendingOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class);
        Activity rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        rating.findViewById(R.id.rating_star2).performClick();
        rating.findViewById(app.core.ViewIds.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(rating.isFinishing());
        assertTrue(rating.findViewById(R.id.negative_rating_comment_input) == null);
    }

    @Test
    public void highRatingGoesThroughThePlayReviewToThanks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class);
        Activity rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        rating.findViewById(R.id.rating_star5).performClick();
        rating.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> rating.findViewById(R.id.rating_title_text) != null);
        assertTrue(rating.findViewById(R.id.negative_rating_comment_input) == null);
        TextView title = rating.findViewById(R.id.rating_title_text);
        assertEquals(rating.getString(R.string.rating_thanks_title), title.getText().toString());
    }

    @Test
    public void progressShowsUntilDismissedAndWebViewLoadsItsUrl() {
        Activity activity = Robolectric.buildActivity(HiltTestActivity.class).setup().get();
        ProgressActivity.Companion.getController().show(activity, true);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), progress.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ProgressActivity.class, progress).setup().get();
        ProgressActivity.Companion.hide();
        assertTrue(shown.isFinishing());

        Intent web = new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.WEBVIEW_URL_KEY_BUNDLE_KEY, "https://charging.example/help");
        Activity webActivity = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = webActivity.findViewById(R.id.web_view);
        assertEquals("https://charging.example/help", shadowOf(webView).getLastLoadedUrl());
    }
}

package com.eltetix.laadpalen.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AppConfig;

import com.eltetix.laadpalen.AppMain;
import com.eltetix.laadpalen.R;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendState;
import com.eltetix.laadpalen.BackendStandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J15: a reason and a text reported about a charging point reach the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends BackendStandInTest {

    private static final String POINT = "1EF62A86-6067-4B20-B650-F43A7C29B998"; // in backend-data.json

    /** Registers the device as the app's start does, then reports "other" with a text (and a photo from the gallery) about the point. */
    private static ReportActivity report(String point, Uri photo) throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        new AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true);
        assertNotNull("the device registered", AppMain.nextScreen(AppMain.launch(), 10_000));

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), point)).setup().get();
        activity.findViewById(R.id.footer_text).performClick();
        ListView reasons = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.performItemClick(null, 4, 0); // after the header: damaged, not charging, blocked, other
        assertEquals("the chosen reason shows", activity.getString(R.string.report_reason_other),
                ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
        View send = activity.findViewById(R.id.btn_send);
        assertTrue("other needs a text", !send.isEnabled());
        ((EditText) activity.findViewById(R.id.et_description)).setText("  The cable is cut  ");
        assertTrue(send.isEnabled());
        if (photo != null) {
            activity.findViewById(R.id.attach_button).performClick();
            AlertDialog sources = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ListAdapter options = sources.getListView().getAdapter();
            for (int i = 0; i < options.getCount(); i++) {
                if (activity.getString(R.string.gallery_option).equals(options.getItem(i).toString())) {
                    sources.getListView().performItemClick(null, i, i);
                }
            }
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        }
        send.performClick();

        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getLatestToast() == null && activity.findViewById(R.id.thank_you).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void aReasonAndTextAreSentAsTheIssue() throws Exception {
        ReportActivity activity = report(POINT, null);
        assertTrue("the stand-in received the issue", server.state().requests().stream()
                .anyMatch(r -> r.startsWith("POST ") && r.endsWith("charging_point/" + POINT + "/issue")));
        assertEquals("the thank-you shows once it is accepted", View.VISIBLE, activity.findViewById(R.id.thank_you).getVisibility());
    }

    @Test
    public void anUnknownPointShowsTheErrorAndNoThanks() throws Exception {
        ReportActivity activity = report("00000000-0000-0000-0000-000000000000", null);
        assertEquals(activity.getString(R.string.report_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.thank_you).getVisibility());
    }

    /** A photo chosen from the gallery goes with the issue as its photo part. */
    @Test
    public void aPhotoFromTheGalleryIsSentWithTheIssue() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cable.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReportActivity activity = report(POINT, Uri.fromFile(image));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thank_you).getVisibility());
        BackendState.Issue issue = server.state().issues().get(0);
        assertEquals("The cable is cut", issue.message);
        assertTrue("the photo part arrived", issue.photo != null && issue.photo.length > 0);
    }
}

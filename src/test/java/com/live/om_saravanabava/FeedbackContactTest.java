/*
 * Tests the feedback form's field-by-field checks and its send, and the contact screen's address,
 * email and call actions, each against a fresh backend from the Backend rule. Feedback steps go
 * through submitWith, which fills one field, submits and reads the answering toast. Contact tests
 * read the contact data the server returns, check the intents that taps start, and check that a
 * call first needs the CALL_PHONE permission.
 */
package com.live.om_saravanabava;

import static com.live.om_saravanabava.AppHost.open;
import static com.live.om_saravanabava.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.ContactActivity;
import com.live.om_saravanabava.activity.FeedBackActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackContactTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Types the value into the field, submits, and returns the toast that answered. */
    private static String submitWith(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
        // Clearing earlier toasts first means a submit that shows no toast returns null instead of
        // a stale message.
        ShadowToast.reset();
        activity.findViewById(R.id.act_feedback_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackChecksEachFieldInOrderThenSendsItAndClearsTheForm() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("Feedback", text(activity, R.id.tv_toolbar));
        // Each step fills the field that the previous toast asked for, so the asserts fix the
        // order of checks: name, email present, email format, mobile present, mobile valid,
        // message; a five-digit mobile is rejected and a ten-digit one passes.
        assertEquals(activity.getString(R.string.please_deve_name), submitWith(activity, R.id.act_feedback_deve_name, ""));
        assertEquals(activity.getString(R.string.please_deve_email), submitWith(activity, R.id.act_feedback_deve_name, "Devotee"));
        assertEquals(activity.getString(R.string.please_valid_deve_email), submitWith(activity, R.id.act_feedback_email, "devotee@"));
        assertEquals(activity.getString(R.string.please_enter_mobile), submitWith(activity, R.id.act_feedback_email, "devotee@temple.example"));
        assertEquals(activity.getString(R.string.please_enter_valid_mobile), submitWith(activity, R.id.act_feedback_phone, "98765"));
        assertEquals(activity.getString(R.string.please_enter_sms), submitWith(activity, R.id.act_feedback_phone, "9876543210"));
        // While any check failed, no feedback reached the server.
        assertEquals(0, backend.server().getFeedback().size());

        submitWith(activity, R.id.act_feedback_message, "Please add evening classes.");
        // The reply comes back asynchronously, so the looper runs until a toast appears; until
        // then it is null because submitWith reset the toasts.
        AppHost.idleUntil("the reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you, Devotee. Your feedback has been received.", ShadowToast.getTextOfLatestToast());
        // The server recorded the four form values under the parameter names name, emailId, mobile
        // and message.
        Map<String, String> sent = backend.server().getFeedback().get(0);
        assertEquals("Devotee", sent.get("name"));
        assertEquals("devotee@temple.example", sent.get("emailId"));
        assertEquals("9876543210", sent.get("mobile"));
        assertEquals("Please add evening classes.", sent.get("message"));
        // After a successful send, all four fields are empty.
        for (int id : new int[]{R.id.act_feedback_deve_name, R.id.act_feedback_email, R.id.act_feedback_phone, R.id.act_feedback_message}) {
            assertEquals("", text(activity, id));
        }
    }

    @Test
    public void contactWhoseCoordinatesAreNotNumbersClosesItsLoader() throws Exception {
        // Copies the served data, sets the latitude to an empty string and the longitude to a
        // word, and restarts the backend with it.
        JSONObject data = AppHost.shippedData();
        data.getJSONObject("contact").put("contactLatitude", "").put("contactLongitude", "north");
        backend.restartWith(data.toString());
        // open returns only after the loader closes, so reaching the assert shows that coordinates
        // which are not numbers still close it; the location text stays empty.
        ContactActivity activity = open(ContactActivity.class, new Intent());
        assertEquals("", text(activity, R.id.act_cont_tv_location));
    }

    @Test
    public void contactShowsTheAddressEmailsViaAChooserAndAsksBeforeCalling() {
        ContactActivity activity = open(ContactActivity.class, new Intent());
        // The address ends with a comma and then the postcode, with no space between them.
        assertEquals("12 Temple Street Chennai,600001", text(activity, R.id.act_cont_tv_location));
        assertEquals("contact@temple.example", text(activity, R.id.act_cont_tv_email));
        assertEquals("04412345678", text(activity, R.id.act_cont_tv_call));

        // The email row starts a chooser that wraps a SEND intent addressed to the address kept in
        // the app's string resource.
        activity.findViewById(R.id.act_contact_ll_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.email_address_contact)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Without CALL_PHONE granted, the tap only asks for the permission: the first started
        // intent is the permission request, and no call intent follows it.
        activity.findViewById(R.id.act_contact_ll_call).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is granted, the same tap dials straight away with ACTION_CALL and a
        // tel: URI.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.act_contact_ll_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01234567890", call.getDataString());
    }
}

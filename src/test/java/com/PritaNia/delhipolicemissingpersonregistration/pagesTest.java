/*
 * Robolectric tests for pages two to five plus one end-to-end complaint. next taps a page's
 * button, checks which page the started intent targets and builds that page from the intent, so
 * chained calls walk the form as a user would. Pages two to four hand their input on through
 * static fields, and the last test reads the complaint the stub stored to check that every field
 * and the photo reached the server.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class pagesTest {
    /**
     * Fixed bytes that both photo tests compare byte for byte after a Base64 round trip.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3, (byte) 0xff};

    @Before
    public void startStub() throws Exception {
        Stub.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails unless the button started exactly the expected page, and returns that page already
     * through its setup lifecycle.
     */
    private static <T extends Activity> T next(Activity activity, int button, Class<T> page) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void select(Activity activity, int id, int position) throws Exception {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Idles the looper so the spinner's selection listener has run before the caller goes on.
        Stub.waitFor(() -> true);
    }

    private static void clickDialog(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Stub.waitFor(() -> true);
    }

    /**
     * Plays the system picker: checks the intent page four sent, serves the bytes behind a content
     * URI and delivers RESULT_OK with that URI.
     */
    private static page4Activity pickPhoto(page4Activity page4) {
        page4.findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page4).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(page4.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PHOTO));
        shadowOf(page4).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        return page4;
    }

    /** Opens page 5 with the informant's fields filled, once its relation list has loaded. */
    private static page5Activity informant(String email) throws Exception {
        page5Activity page5 = Robolectric.buildActivity(page5Activity.class).setup().get();
        // Waits for the relation lookup, because selecting row 2 needs the spinner filled.
        Stub.waitFor(() -> page5.relation_cdData != null);
        type(page5, R.id.informantName, "Meena Kumari");
        type(page5, R.id.informantAddress, "12 Lodhi Road, New Delhi");
        type(page5, R.id.informantMobileNumber, "9811000010");
        type(page5, R.id.informantMobileNumber2, "9811000011");
        type(page5, R.id.informantEmailID, email);
        type(page5, R.id.informantOtherInfo, "Wore a blue shirt");
        // Row 2 of the relation list; the end-to-end test expects code 12 for it.
        select(page5, R.id.informantRelation, 2);
        return page5;
    }

    @Test
    public void incidentGoesToPageTwosStaticsAndOpensPageThree() {
        page2Activity page2 = Robolectric.buildActivity(page2Activity.class).setup().get();
        type(page2, R.id.incidentDetails, "Left for school and did not return");
        type(page2, R.id.incidentPlace, "Lajpat Nagar");
        type(page2, R.id.incidentDateTime, "14/12/2026 08:30");
        next(page2, R.id.nextButton2, page3Activity.class);
        assertEquals("Left for school and did not return", page2Activity.str_incidentDetails);
        assertEquals("Lajpat Nagar", page2Activity.str_incidentPlace);
        assertEquals("14/12/2026 08:30", page2Activity.str_incidentDateTime);
    }

    @Test
    public void districtAndPoliceStationGoToPageThreesStaticsAndOpenPageFour() {
        page3Activity page3 = Robolectric.buildActivity(page3Activity.class).setup().get();
        type(page3, R.id.district, "South East");
        type(page3, R.id.policeStation, "Lajpat Nagar");
        next(page3, R.id.nextButton3, page4Activity.class);
        assertEquals("South East", page3Activity.str_district);
        assertEquals("Lajpat Nagar", page3Activity.str_policeStation);
    }

    @Test
    public void aPickedPhotoIsEncodedAndPageFiveOpensEitherWay() {
        // Cleared first because the static can keep a photo from an earlier test in the same JVM.
        page4Activity.encodedImage = null;
        page4Activity page4 = Robolectric.buildActivity(page4Activity.class).setup().get();
        next(page4, R.id.nextButton4, page5Activity.class);
        // Page five opens with no photo chosen, and encodedImage stays null.
        assertNull(page4Activity.encodedImage);

        next(pickPhoto(page4), R.id.nextButton4, page5Activity.class);
        // Decoding must give back exactly the bytes served for the URI.
        assertArrayEquals(PHOTO, Base64.decode(page4Activity.encodedImage, Base64.DEFAULT));
    }

    @Test
    public void informantChecksShowTheirDialogsAndNoCancels() throws Exception {
        page5Activity page5 = informant("meena@example.com");
        String[] prompts = {"Please enter name of complainant", "Please enter valid mobile number",
                "Please enter proper Email ID", "Please enter your relation with the missing person"};
        int[] fields = {R.id.informantName, R.id.informantMobileNumber, R.id.informantEmailID};
        // A nine-digit mobile and an email with nothing after the domain name are the invalid
        // values.
        String[] values = {"", "981100001", "meena@example"};
        // Walks the checks backwards: each pass breaks one more field, from the relation (row 0)
        // to the name, and the newest dialog names the field checked first; so submit checks name,
        // mobile, email, then relation.
        for (int i = prompts.length - 1; i >= 0; i--) {
            if (i < fields.length) {
                type(page5, fields[i], values[i]);
            } else {
                select(page5, R.id.informantRelation, 0);
            }
            page5.findViewById(R.id.submit).performClick();
            assertEquals(prompts[i], Stub.dialogMessage());
        }

        // A fresh page with valid fields reaches the confirm dialog; its negative button must
        // close it, leave submit enabled and keep the progress bar hidden.
        page5 = informant("meena@example.com");
        page5.findViewById(R.id.submit).performClick();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(page5.findViewById(R.id.submit).isEnabled());
        assertEquals(View.GONE, page5.findViewById(R.id.progressBarSubmit).getVisibility());
    }

    @Test
    public void submitWithTheServerDownSaysNotRegisteredAndGoesBackToLogin() throws Exception {
        page5Activity page5 = informant("");
        // Stopped after page five's lookup has loaded, so only the submit request fails.
        Stub.stop();
        try {
            page5.findViewById(R.id.submit).performClick();
            // The first positive click confirms the submission; the later one dismisses the
            // failure dialog, which sends the user back to login.
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            Stub.waitFor(() -> "Complaint not Registered, Please try again later.".equals(Stub.dialogMessage()));
            // Submit stays disabled once the failure message appears.
            assertFalse(page5.findViewById(R.id.submit).isEnabled());
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            assertEquals(loginActivity.class.getName(),
                    shadowOf(page5).getNextStartedActivity().getComponent().getClassName());
            assertTrue(page5.isFinishing());
        } finally {
            Stub.start();
        }
    }

    @Test
    public void aComplaintGoesFromLoginThroughEveryPageToTheStub() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        loginActivity login = loginActivityTest.fill("Meena Kumari", "9811000010", "");
        // Logs in with a real OTP so the walk starts where a user's would.
        type(login, R.id.loginOTP, loginActivityTest.generateOtp(login));

        page1Activity page1 = next(login, R.id.login, page1Activity.class);
        page1ActivityTest.waitForLookups(page1);
        type(page1, R.id.missingName, "Ravi Kumar");
        type(page1, R.id.missingAlias, "Raju");
        type(page1, R.id.missingNumberOfPerson, "1");
        type(page1, R.id.missingRelativeName, "Suresh Kumar");
        type(page1, R.id.missingAddress, "12 Lodhi Road, New Delhi");
        type(page1, R.id.missingYearOfBirth, String.valueOf(year - 34));
        type(page1, R.id.missingHeightFromFeet, "5");
        type(page1, R.id.missingHeightFromInch, "7");
        type(page1, R.id.missingHeightToFeet, "6");
        type(page1, R.id.missingHeightToInch, "2");
        type(page1, R.id.missingWeight, "70");
        // The codes 13, 21, 33 and 41 expected below come from these rows of the stub tables.
        select(page1, R.id.missingRelation, 3);
        select(page1, R.id.missingGender, 1);
        select(page1, R.id.missingBody, 3);
        select(page1, R.id.missingComplexion, 1);

        page2Activity page2 = next(page1, R.id.nextButton1, page2Activity.class);
        type(page2, R.id.incidentDetails, "Left for school and did not return");
        type(page2, R.id.incidentPlace, "Lajpat Nagar");
        type(page2, R.id.incidentDateTime, "14/12/2026 08:30");
        page3Activity page3 = next(page2, R.id.nextButton2, page3Activity.class);
        type(page3, R.id.district, "South East");
        type(page3, R.id.policeStation, "Lajpat Nagar");
        page4Activity page4 = pickPhoto(next(page3, R.id.nextButton3, page4Activity.class));
        next(page4, R.id.nextButton4, page5Activity.class);

        // Builds page five directly, not from next's intent; the values from pages one to four
        // still reach the complaint because they sit in static fields.
        page5Activity page5 = informant("meena@example.com");
        page5.findViewById(R.id.submit).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Stub.waitFor(() -> "Complaint Registered successfully.".equals(Stub.dialogMessage()));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent back = shadowOf(page5).getNextStartedActivity();
        assertEquals(loginActivity.class.getName(), back.getComponent().getClassName());
        // Both flags must be set, so going back to login clears the task and Back cannot return to
        // the form pages.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Map<String, String> complaint = Stub.lastComplaint();
        // Key and expected value pairs; the key doubles as the assertion message so a failure
        // names the field, and age and heights are the values page one derived from year of birth
        // and from feet and inches.
        String[][] expected = {
                {"missingName", "Ravi Kumar"}, {"missingAlias", "Raju"}, {"missingNumberOfPerson", "1"},
                {"missingRelativeName", "Suresh Kumar"}, {"missingRelation", "13"},
                {"missingAddress", "12 Lodhi Road, New Delhi"}, {"missingGender", "21"},
                {"missingAgeFrom", "34"}, {"missingAgeTo", "34"}, {"missingYearOfBirth", String.valueOf(year - 34)},
                {"missingHeightFromCM", "170.18"}, {"missingHeightToCM", "187.96"}, {"missingWeight", "70"},
                {"missingBody", "33"}, {"missingComplexion", "41"},
                {"incidentDetails", "Left for school and did not return"}, {"incidentPlace", "Lajpat Nagar"},
                {"incidentDateTime", "14/12/2026 08:30"}, {"district", "South East"},
                {"policeStation", "Lajpat Nagar"}, {"informantName", "Meena Kumari"},
                {"informantAddress", "12 Lodhi Road, New Delhi"}, {"informantMobileNumber", "9811000010"},
                {"informantMobileNumber2", "9811000011"}, {"informantEmailID", "meena@example.com"},
                {"informantRelation", "12"}, {"otherInformation", "Wore a blue shirt"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], complaint.get(field[0]));
        }
        // The photo is sent Base64 encoded and must decode to the same bytes picked on page four.
        assertArrayEquals(PHOTO, Base64.decode(complaint.get("missingPhoto"), Base64.DEFAULT));
    }
}

/*
 * Robolectric tests of loginActivity's OTP and login flow against the stub server, which is
 * started before each test. fill builds a fresh activity with the three fields set, and
 * generateOtp taps the button and returns the code the stub printed for that mobile number; tests
 * then compare it with the activity's otpCode or type it back in. Failure paths check the latest
 * toast and that the progress bar ends hidden.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class loginActivityTest {

    @Before
    public void startStub() throws Exception {
        Stub.start();
    }

    static loginActivity fill(String name, String mobile, String otp) {
        loginActivity activity = Robolectric.buildActivity(loginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginName)).setText(name);
        ((EditText) activity.findViewById(R.id.loginMobileNumber)).setText(mobile);
        ((EditText) activity.findViewById(R.id.loginOTP)).setText(otp);
        return activity;
    }

    /**
     * Waits first for the success toast on the looper and then for the stub's console line, which
     * arrives through the reader thread; the mobile number is read back from the activity, so the
     * click must have stored it.
     */
    static String generateOtp(loginActivity activity) throws Exception {
        activity.findViewById(R.id.generateOTP).performClick();
        Stub.waitFor(() -> "OTP Sent! Please check.".equals(ShadowToast.getTextOfLatestToast()));
        Stub.waitFor(() -> Stub.otpFor(activity.str_loginMobileNumber) != null);
        return Stub.otpFor(activity.str_loginMobileNumber);
    }

    @Test
    public void generateOtpSendsSixDigitsToTheServer() throws Exception {
        loginActivity activity = fill("Asha Verma", "9811000001", "");
        String otp = generateOtp(activity);
        // Exactly six digits, and the same value the activity kept for the later login check.
        assertTrue(otp.matches("\\d{6}"));
        assertEquals(activity.otpCode, otp);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void generateOtpRefusesEmptyNameAndShortMobile() {
        // An empty name is refused before the mobile is looked at; the second case uses nine
        // digits to hit the length check.
        loginActivity activity = fill("", "9811000002", "");
        activity.findViewById(R.id.generateOTP).performClick();
        assertEquals("Please enter your name!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.loginName)).setText("Asha Verma");
        ((EditText) activity.findViewById(R.id.loginMobileNumber)).setText("981100000");
        activity.findViewById(R.id.generateOTP).performClick();
        assertEquals("Please enter a valid mobile number!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.otpCode);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void generateOtpWithServerDownAsksToTryLater() throws Exception {
        String server = System.getProperty("server");
        // Binds a free port and closes it at once, so the server setting points at an address with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            loginActivity activity = fill("Asha Verma", "9811000003", "");
            activity.findViewById(R.id.generateOTP).performClick();
            Stub.waitFor(() -> "Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, activity.progressBar.getVisibility());
        } finally {
            // Restored so later tests in the same JVM reach the stub again.
            System.setProperty("server", server);
        }
    }

    @Test
    public void loginWithTheSentOtpOpensPageOne() throws Exception {
        loginActivity activity = fill("Asha Verma", "9811000004", "");
        ((EditText) activity.findViewById(R.id.loginOTP)).setText(generateOtp(activity));
        activity.findViewById(R.id.login).performClick();
        // The click must start page one and finish the login activity itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(page1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginRefusesAWrongMissingOrShortOtp() throws Exception {
        // Covers three refusals in turn: a login before any OTP exists, a wrong six-digit code,
        // and a five-digit prefix of the right one, each with its own toast.
        loginActivity activity = fill("Asha Verma", "9811000005", "123456");
        activity.findViewById(R.id.login).performClick();
        assertEquals("OTP Not Valid", ShadowToast.getTextOfLatestToast());

        String otp = generateOtp(activity);
        // Picks a code certain to differ from the sent one, even if the stub happened to send
        // 123456.
        String other = otp.equals("123456") ? "654321" : "123456";
        ((EditText) activity.findViewById(R.id.loginOTP)).setText(other);
        activity.findViewById(R.id.login).performClick();
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.loginOTP)).setText(otp.substring(1));
        activity.findViewById(R.id.login).performClick();
        assertEquals("Please enter a valid OTP!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void faqOpensThePdfInTheViewer() {
        loginActivity activity = fill("", "", "");
        activity.findViewById(R.id.faqClick).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The FAQ link is a fixed address, not the stub address that the server setting holds in
        // these tests.
        assertEquals("http://203.0.113.10:8080/FAQ_Online_Missing_Person.pdf", next.getDataString());
    }
}

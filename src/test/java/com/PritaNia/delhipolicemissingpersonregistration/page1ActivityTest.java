/*
 * Robolectric tests of page1Activity, the missing-person page: its four lookup spinners filled
 * from the stub, the two-way link between year of birth and age range, the feet-and-inch to
 * centimetre conversion, the dialogs for out-of-range input and the order in which the next button
 * checks its fields. The stub is started and a fresh activity is built before each test. Results
 * are read from the activity's static strings, which persist across tests in one JVM.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class page1ActivityTest {
    /**
     * Read once per run; year and age assertions are written as YEAR minus an age so they hold in
     * any year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private page1Activity activity;

    @Before
    public void openPageOne() throws Exception {
        Stub.start();
        activity = Robolectric.buildActivity(page1Activity.class).setup().get();
    }

    /** Waits for the four lookups, and for each spinner to select its first row. */
    static void waitForLookups(page1Activity activity) throws Exception {
        // The spinners' listeners set the static strings to -Select- when row 0 is chosen, so this
        // also waits for those callbacks and not just for the lookup data.
        Stub.waitFor(() -> activity.complexion_cdData != null && activity.body_cdData != null
                && activity.gender_cdData != null && activity.relation_cdData != null
                && "-Select-".equals(page1Activity.str_missingRelation)
                && "-Select-".equals(page1Activity.str_missingGender)
                && "-Select-".equals(page1Activity.str_missingBody)
                && "-Select-".equals(page1Activity.str_missingComplexion));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void lookupListsFillTheSpinnersInTheStubsOrder() throws Exception {
        waitForLookups(activity);
        int[] spinners = {R.id.missingRelation, R.id.missingGender, R.id.missingBody, R.id.missingComplexion};
        String[] tables = {"relation", "gender", "body", "complexion"};
        for (int i = 0; i < spinners.length; i++) {
            // Each stub line is code,label; a limit of 2 keeps any comma inside the label, and the
            // adapter must hold exactly those labels in file order.
            List<String> rows = Files.readAllLines(Path.of("stubs", tables[i] + ".txt"));
            Spinner spinner = activity.findViewById(spinners[i]);
            assertEquals(rows.size(), spinner.getAdapter().getCount());
            for (int row = 0; row < rows.size(); row++) {
                assertEquals(rows.get(row).split(",", 2)[1], spinner.getAdapter().getItem(row));
            }
            // Row 2 of each table is the one checked below; the empty waitFor idles the looper so
            // the selection listener runs.
            spinner.setSelection(2);
            Stub.waitFor(() -> true);
        }
        assertEquals("Mother", page1Activity.str_missingRelation);
        // Each code string comes from the code column of the same stub row.
        assertEquals("12", page1Activity.str_missingRelationCD);
        assertEquals("Female", page1Activity.str_missingGender);
        assertEquals("22", page1Activity.str_missingGenderCD);
        assertEquals("Medium", page1Activity.str_missingBody);
        assertEquals("32", page1Activity.str_missingBodyCD);
        assertEquals("Wheatish", page1Activity.str_missingComplexion);
        assertEquals("42", page1Activity.str_missingComplexionCD);
    }

    @Test
    public void aFailedLookupAsksToTryLater() throws Exception {
        // Stopping the stub before the page is built makes its lookups fail; the finally block
        // restarts it on the same port for later tests.
        Stub.stop();
        try {
            activity = Robolectric.buildActivity(page1Activity.class).setup().get();
            Stub.waitFor(() -> "Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(((Spinner) activity.findViewById(R.id.missingRelation)).getAdapter());
        } finally {
            Stub.start();
        }
    }

    @Test
    public void yearOfBirthAndAgeFillEachOther() {
        // A year fills both age fields with the same age, here 34, and raises no dialog.
        type(R.id.missingYearOfBirth, String.valueOf(YEAR - 34));
        assertEquals("34", text(R.id.missingAgeFrom));
        assertEquals("34", text(R.id.missingAgeTo));
        assertNull(Stub.dialogMessage());

        // Age(From) 40 sets the year to YEAR minus 40 and copies 40 into Age(To).
        type(R.id.missingAgeFrom, "40");
        assertEquals(String.valueOf(YEAR - 40), text(R.id.missingYearOfBirth));
        assertEquals("40", text(R.id.missingAgeTo));

        // Once Age(To) holds 45, a later Age(From) of 42 changes only the year.
        type(R.id.missingAgeTo, "45");
        type(R.id.missingAgeFrom, "42");
        assertEquals(String.valueOf(YEAR - 42), text(R.id.missingYearOfBirth));
        assertEquals("45", text(R.id.missingAgeTo));
    }

    @Test
    public void outOfRangeYearsAndAgesShowTheirDialogs() {
        // A future year and one 151 years back both get the same dialog and leave the age empty;
        // the count of 2 proves the second entry raised its own dialog.
        type(R.id.missingYearOfBirth, String.valueOf(YEAR + 1));
        assertEquals("Please enter valid year", Stub.dialogMessage());
        assertEquals("", text(R.id.missingAgeFrom));
        type(R.id.missingYearOfBirth, String.valueOf(YEAR - 151));
        assertEquals(2, Stub.dialogMessages().size());
        assertEquals("Please enter valid year", Stub.dialogMessage());
        assertEquals("", text(R.id.missingAgeFrom));

        type(R.id.missingAgeTo, "30");
        assertEquals("Please enter Age(From) First", Stub.dialogMessage());
        // Age 151 is refused yet the year is still set to YEAR minus 151, and another dialog
        // follows the refusal.
        type(R.id.missingAgeFrom, "151");
        List<String> messages = Stub.dialogMessages();
        assertEquals("Please enter valid age", messages.get(messages.size() - 2));
        assertEquals(String.valueOf(YEAR - 151), text(R.id.missingYearOfBirth));
        // With Age(From) at 30, an Age(To) of 20 and one of 151 each get their own dialog.
        type(R.id.missingAgeFrom, "30");
        type(R.id.missingAgeTo, "20");
        assertEquals("Entered Age is less than Age(From)", Stub.dialogMessage());
        type(R.id.missingAgeTo, "151");
        assertEquals("Please enter valid age", Stub.dialogMessage());
    }

    @Test
    public void feetAndInchesGiveCentimetres() {
        // 5 ft 7 in is 67 inches, times 2.54 gives 170.18 cm; 6 ft 2 in is 74 inches, giving
        // 187.96 cm.
        type(R.id.missingHeightFromFeet, "5");
        type(R.id.missingHeightFromInch, "7");
        type(R.id.missingHeightToFeet, "6");
        type(R.id.missingHeightToInch, "2");
        assertEquals("170.18", text(R.id.missingHieghtFromCM));
        assertEquals("187.96", text(R.id.missingHieghtToCM));
        assertNull(Stub.dialogMessage());
    }

    @Test
    public void badFeetInchesAndOrderShowTheirDialogs() {
        // An inch value of 12 and a feet value of 12 are each refused with their own dialog.
        type(R.id.missingHeightFromInch, "12");
        assertEquals("Please enter valid Inches", Stub.dialogMessage());
        type(R.id.missingHeightFromInch, "");
        type(R.id.missingHeightToFeet, "12");
        assertEquals("Please enter valid Feet", Stub.dialogMessage());
        // Height(To) of 5 ft gives 152.4 cm; a Height(From) of 6 ft then exceeds it and is
        // refused, leaving its centimetre field empty.
        type(R.id.missingHeightToFeet, "5");
        type(R.id.missingHeightFromFeet, "6");
        assertEquals("Entered Height(From) should not be greater than Height(to)", Stub.dialogMessage());
        assertEquals("152.4", text(R.id.missingHieghtToCM));
        assertEquals("", text(R.id.missingHieghtFromCM));
    }

    @Test
    public void nextChecksEachFieldInOrderThenOpensPageTwo() throws Exception {
        waitForLookups(activity);
        // The i-th tap must show prompts[i], and fixes[i] clears just that problem, so each tap
        // reaches the next check; this pins the order of the checks.
        String[] prompts = {
                "please enter name", "Number of missing person is either blank or invalid.",
                "Please enter Relative name", "Please enter missing person's relation to you",
                "Please enter missing person's Address", "Please enter missing person's gender",
                "Please enter either year of birth(4 digit) or age-range of missing person",
                "Entered Height(From) should not be greater than Height(to)"};
        Runnable[] fixes = {
                () -> type(R.id.missingName, "Ravi Kumar"),
                () -> type(R.id.missingNumberOfPerson, "1"),
                () -> type(R.id.missingRelativeName, "Suresh Kumar"),
                () -> ((Spinner) activity.findViewById(R.id.missingRelation)).setSelection(1),
                () -> type(R.id.missingAddress, "12 Lodhi Road"),
                () -> ((Spinner) activity.findViewById(R.id.missingGender)).setSelection(1),
                () -> {
                    // Sets an age and a From height above To together, so the age check passes and
                    // the height order is the next to fail.
                    type(R.id.missingAgeFrom, "20");
                    type(R.id.missingHieghtFromCM, "180");
                    type(R.id.missingHieghtToCM, "170");
                },
                () -> type(R.id.missingHieghtToCM, "185")};
        for (int i = 0; i < prompts.length; i++) {
            activity.findViewById(R.id.nextButton1).performClick();
            assertEquals(prompts[i], Stub.dialogMessage());
            assertNull(shadowOf(activity).getNextStartedActivity());
            fixes[i].run();
            // Idles the looper so spinner selections reach the activity before the next tap.
            Stub.waitFor(() -> true);
        }
        activity.findViewById(R.id.nextButton1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(page2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi Kumar", page1Activity.str_missingName);
        assertEquals("1", page1Activity.str_missingNumberOfPerson);
        assertEquals("Suresh Kumar", page1Activity.str_missingRelativeName);
        // Codes 11 and 21 come from row 1 of the relation and gender stubs, and the year is
        // derived from the age typed earlier.
        assertEquals("11", page1Activity.str_missingRelationCD);
        assertEquals("12 Lodhi Road", page1Activity.str_missingAddress);
        assertEquals("21", page1Activity.str_missingGenderCD);
        assertEquals("20", page1Activity.str_missingAgeFrom);
        assertEquals(String.valueOf(YEAR - 20), page1Activity.str_missingYearOfBirth);
        assertEquals("185", page1Activity.str_missingHeightToCM);
    }
}

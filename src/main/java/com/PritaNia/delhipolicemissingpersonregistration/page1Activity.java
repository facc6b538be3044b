/*
 * Collects part of a missing-person report: names, number of persons, relative and relation,
 * address, gender, age or year of birth, a height range, weight, build and complexion. onCreate
 * binds the views and clears the static spinner values. It then fires four GET lookups whose JSON
 * arrays fill the relation, gender, body and complexion spinners, and wires the listeners. Text
 * watchers keep year of birth and Age(From) in step and turn feet and inches into centimetres,
 * showing a dialog when a value is out of range or a range runs backwards. The Next button checks
 * the required fields in a fixed order, copies every field into the static strings and starts
 * page2Activity with a bare intent, so the form's values leave this screen only through those
 * static fields.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.BodyData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.Body_CDData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.ComplexionData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.Complexion_CDData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.GenderData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.Gender_CDData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.RelationData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.Relation_CDData;
import com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter.spinnerAdapterBody;
import com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter.spinnerAdapterComplexion;
import com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter.spinnerAdapterGender;
import com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter.spinnerAdapterRelation;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Every dialog in this class is built the same way: not cancelable and with a single button, so it
 * closes only through that button. Most OK handlers are empty and only inform. The ones in the
 * height watchers also clear fields, and each cleared field runs its own watcher again on the
 * empty text.
 */
public class page1Activity extends AppCompatActivity {

    /**
     * Labels of the six required fields. onCreate gives each one a black title followed by a red
     * asterisk, and nothing reads them after that.
     */
    TextView missingNameTV, missingRelativeNameTV, missingRelationTV, missingAddressTV, missingGenderTV, missingNumberOfPersonTV;
    /**
     * Input fields of the form. The age, year, feet and inch fields are read with
     * Integer.parseInt, so their watchers expect whole-number text. The two cm fields are written
     * by the height watchers and read back with Double.parseDouble only when Next is pressed.
     */
    private EditText missingName, missingAlias, missingNumberOfPerson, missingRelativeName, missingAddress,
            missingAgeFrom, missingAgeTo, missingHeightFromFeet, missingHeightFromInch, missingHeightFromCM,
            missingHeightToFeet, missingHeightToInch, missingHeightToCM, missingYearOfBirth, missingWeight;
    /**
     * Holds rows only after the relation lookup succeeds. A selection sets str_missingRelation and
     * str_missingRelationCD.
     */
    private Spinner missingRelation;
    /**
     * Each of these three is filled by its own lookup, and a selection writes that spinner's text
     * and code pair of static strings.
     */
    Spinner missingGender, missingBody, missingComplexion;
    /**
     * Made visible in onCreate before the lookups are queued, and hidden from their callbacks.
     */
    ProgressBar progressBar1;
    /**
     * Static, so the values outlive this activity instance and any class can read them through
     * page1Activity. The eight spinner strings are set live by the selection listeners and stay
     * null until a row is selected; the CD ones carry the row's code as text. The remaining
     * strings are copied from the inputs only when Next passes every check, so until then they
     * keep whatever the last successful Next stored, or null.
     */
    static String str_missingRelation, str_missingGender, str_missingBody,
            str_missingComplexion, str_missingRelationCD, str_missingGenderCD,
            str_missingBodyCD, str_missingComplexionCD,
            str_missingName, str_missingAlias, str_missingNumberOfPerson,
            str_missingRelativeName, str_missingAddress, str_missingAgeFrom,
            str_missingAgeTo, str_missingHeightFromFeet, str_missingHeightFromInch,
            str_missingHeightFromCM, str_missingHeightToFeet, str_missingHeightToInch,
            str_missingHeightToCM, str_missingYearOfBirth, str_missingWeight;

    /**
     * Each lookup URL is the "server" system property plus a fixed path, or the built-in default
     * base when the property is unset. Being static final, it is computed once when the class is
     * initialised, so changing the property afterwards does not change the URL.
     */
    private static final String PATH_TO_RELATION =
            System.getProperty("server", "http://203.0.113.10:3131") + "/app/relation.php";
    private static final String PATH_TO_GENDER =
            System.getProperty("server", "http://203.0.113.10:3131") + "/app/gender.php";
    private static final String PATH_TO_BODY =
            System.getProperty("server", "http://203.0.113.10:3131") + "/app/body.php";
    private static final String PATH_TO_COMPLEXION =
            System.getProperty("server", "http://203.0.113.10:3131") + "/app/complexion.php";
    /**
     * Each pair, such as relationData and relation_cdData, is parsed from the same response body
     * into two element types, so index i in both lists describes the same row. The adapter is
     * built from the first list only, and the selection listener reads both lists at the spinner
     * position, so the two lists must keep the same length and order.
     */
    protected List<RelationData> relationData;
    protected List<Relation_CDData> relation_cdData;
    /**
     * Set by requestGenderObject. It stays null until that response arrives, and it stays null if
     * the request fails.
     */
    protected List<GenderData> genderData;
    protected List<Gender_CDData> gender_cdData;
    /**
     * Set by requestBodyOject; build is optional, so a null list here only leaves its spinner
     * empty.
     */
    protected List<BodyData> bodyData;
    protected List<Body_CDData> body_cdData;
    /**
     * Set by requestComplexion under the same rules as the build lists.
     */
    protected List<ComplexionData> complexionData;
    protected List<Complexion_CDData> complexion_cdData;

    /**
     * The order matters here. The layout must be set before any findViewById, and every view must
     * be bound before the lookups are queued, since their callbacks use the spinners and the
     * progress bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_1);
        progressBar1 = findViewById(R.id.progressBarOne);
        // It stays visible until the first lookup answers or fails.
        progressBar1.setVisibility(View.VISIBLE);
        missingNameTV = findViewById(R.id.missingNameTV);
        missingRelativeNameTV = findViewById(R.id.missingRelativeNameTV);
        missingRelationTV = findViewById(R.id.missingRelationTV);
        missingAddressTV = findViewById(R.id.missingAddressTV);
        missingGenderTV = findViewById(R.id.missingGenderTV);
        missingNumberOfPersonTV = findViewById(R.id.missingNumberOfPersonTV);

        // Required field labels are followed by a red asterisk
        String star = getColoredSpanned("*", "#ba000d");
        // Titles are black and the asterisk is dark red. getColoredSpanned only wraps text in a
        // font element, so each label below is two HTML strings joined by a space.
        String missingNamestar = getColoredSpanned("Name", "#000000");
        String missingRelativestar = getColoredSpanned("Relative's Name", "#000000");
        String missingRelationstar = getColoredSpanned("Relation Type", "#000000");
        String missingAddressstar = getColoredSpanned("Address", "#000000");
        String missingGenderstar = getColoredSpanned("Gender", "#000000");
        String missingNOPstar = getColoredSpanned("No. of Person", "#000000");
        // Html.fromHtml turns the font elements into colour spans, so this label shows Name in
        // black followed by a red asterisk.
        missingNameTV.setText(Html.fromHtml(missingNamestar + " " + star));
        missingRelativeNameTV.setText(Html.fromHtml(missingRelativestar + " " + star));
        missingRelationTV.setText(Html.fromHtml(missingRelationstar + " " + star));
        missingAddressTV.setText(Html.fromHtml(missingAddressstar + " " + star));
        missingGenderTV.setText(Html.fromHtml(missingGenderstar + " " + star));
        missingNumberOfPersonTV.setText(Html.fromHtml(missingNOPstar + " " + star));

        // Every field used by the watchers and by the Next check is bound here, before any
        // listener is attached.
        missingName = findViewById(R.id.missingName);
        missingAlias = findViewById(R.id.missingAlias);
        missingNumberOfPerson = findViewById(R.id.missingNumberOfPerson);
        missingRelativeName = findViewById(R.id.missingRelativeName);
        missingRelation = findViewById(R.id.missingRelation);
        missingAddress = findViewById(R.id.missingAddress);
        missingGender = findViewById(R.id.missingGender);
        missingAgeFrom = findViewById(R.id.missingAgeFrom);
        missingAgeTo = findViewById(R.id.missingAgeTo);
        missingYearOfBirth = findViewById(R.id.missingYearOfBirth);
        missingHeightFromFeet = findViewById(R.id.missingHeightFromFeet);
        missingHeightFromInch = findViewById(R.id.missingHeightFromInch);
        missingHeightFromCM = findViewById(R.id.missingHieghtFromCM);
        missingHeightToFeet = findViewById(R.id.missingHeightToFeet);
        missingHeightToInch = findViewById(R.id.missingHeightToInch);
        missingHeightToCM = findViewById(R.id.missingHieghtToCM);
        missingWeight = findViewById(R.id.missingWeight);
        missingBody = findViewById(R.id.missingBody);
        missingComplexion = findViewById(R.id.missingComplexion);

        // A local variable, because only the click listener attached at the end of onCreate refers
        // to it.
        Button nextButton1 = findViewById(R.id.nextButton1);

        // Spinner values of an earlier form are dropped; only this form's lookups set them again.
        str_missingRelation = str_missingRelationCD = str_missingGender = str_missingGenderCD = null;
        str_missingBody = str_missingBodyCD = str_missingComplexion = str_missingComplexionCD = null;

        // The four lookups run at once on the app's shared request queue, and may finish in any
        // order. The shared progress bar is hidden by whichever response or error arrives first.
        requestRelationObject();
        requestGenderObject();
        requestBodyOject();
        requestComplexion();

        // Reads both relation lists at the chosen position. A spinner also reports its first row
        // once an adapter is set, so after the lookup arrives these strings hold that row's values
        // even if the user never touches the spinner.
        missingRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Next compares this text with "-Select-", so picking that row fails the relation
                // check.
                str_missingRelation = relationData.get(position).getRelation();
                str_missingRelationCD = String.valueOf(relation_cdData.get(position).getRelationCD());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Works the same way as relation. The position indexes genderData and gender_cdData, and
        // Next rejects null or the "-Select-" text.
        missingGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_missingGender = genderData.get(position).getGender();
                str_missingGenderCD = String.valueOf(gender_cdData.get(position).getGenderCD());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Build is optional. Next never checks these strings, so null or any row passes.
        missingBody.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_missingBody = bodyData.get(position).getBody();
                str_missingBodyCD = String.valueOf(body_cdData.get(position).getBodyCD());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Works like build: stored on selection and never checked by Next.
        missingComplexion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_missingComplexion = complexionData.get(position).getComplexion();
                str_missingComplexionCD = String.valueOf(complexion_cdData.get(position).getComplexionCD());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A four-digit year of birth becomes the age reached in the current calendar year. That
        // age goes into Age(From) and, in most cases, into Age(To) too.
        missingYearOfBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly four characters act. Shorter or longer text is left alone, so
                // typing the first digits triggers nothing.
                if (missingYearOfBirth.getText().length() == 4) {
                    // Detached while updating the fields so the own setText does not re-trigger it
                    missingYearOfBirth.removeTextChangedListener(this);
                    int yobint = Integer.parseInt(missingYearOfBirth.getText().toString());
                    Date date = new Date();
                    // The current year comes from the device clock, formatted with the yyyy
                    // pattern. A typed year 35 below it gives age 35, and a year after the current
                    // one gives a negative age.
                    int age = (Integer.parseInt(new SimpleDateFormat("yyyy").format(date))) - yobint;
                    // A year out of range only shows a dialog. Both ages stay as they were, and
                    // the year text is kept and rewritten below.
                    if (age < 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid year")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    // An empty handler, so the dialog just closes and the year
                                    // stays as typed.
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (age > 150) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid year")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        // A year written from Age(From) finds Age(From) already holding this age;
                        // a filled Age(To) not below it is then the rest of the entered range.
                        boolean keepAgeTo = String.valueOf(age).equals(missingAgeFrom.getText().toString())
                                && missingAgeTo.getText().length() > 0
                                && Integer.parseInt(missingAgeTo.getText().toString()) >= age;
                        // Writing Age(From) runs its watcher, which writes the current year minus
                        // this age back into the year field. That is the typed year again, and
                        // this watcher is detached, so nothing loops.
                        missingAgeFrom.setText(String.valueOf(age));
                        // Puts the cursor after the new age text.
                        missingAgeFrom.setSelection(missingAgeFrom.getText().length());
                        // Example: with Age(From) 30 and Age(To) 40 already typed, the year
                        // written from Age(From) keeps 40. A year typed directly instead sets both
                        // ages to the same value, such as 35 to 35, which the Age(To) watcher
                        // accepts because the two are equal.
                        if (!keepAgeTo) {
                            missingAgeTo.setText(String.valueOf(age));
                        }

                    }
                    // Rewriting the year's own text while still detached fires no watcher. setText
                    // places the cursor at the start, so the next line moves it back to the end.
                    missingYearOfBirth.setText(missingYearOfBirth.getText().toString());
                    missingYearOfBirth.setSelection(missingYearOfBirth.getText().length());
                    // Reattached on every path through the four-digit branch. Without this line,
                    // later year input would stop updating the ages.
                    missingYearOfBirth.addTextChangedListener(this);
                }
            }
        });

        // Each tap makes the cursor visible, and no code here turns it off again.
        missingAgeFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                missingAgeFrom.setCursorVisible(true);
            }
        });

        // Age(From) drives the year field, the reverse of the year watcher above.
        missingAgeFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field does nothing, so deleting the age leaves the last year of birth
                // in place.
                if (missingAgeFrom.getText().length() > 0) {
                    int ageFrom = Integer.parseInt(missingAgeFrom.getText().toString());
                    Date date = new Date();
                    // Example: an age of 40 gives the current year minus 40.
                    int yearOfBirth = (Integer.parseInt(new SimpleDateFormat("yyyy").format(date))) - ageFrom;
                    // A dialog here only informs, and the year below is still written. For an age
                    // above 150, the written year has four digits and lies more than 150 years
                    // back, so the year watcher shows its own dialog as well.
                    if (ageFrom < 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid age")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (ageFrom > 150) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid age")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    // With a four-digit result, this write fires the year-of-birth watcher, which
                    // computes the same age into Age(From), and into Age(To) unless Age(To) already
                    // holds an age not below it. Its write to Age(From) runs this
                    // watcher once more, but the year watcher is detached by then, so the round
                    // trip ends after one pass. A year shorter than four digits is written without
                    // touching the ages.
                    missingYearOfBirth.setText(String.valueOf(yearOfBirth));
                }
            }
        });

        // Checks Age(To) against Age(From) but changes neither field. It runs in onTextChanged, so
        // each keystroke is checked on the partial value: with Age(From) 30, typing 35 is first
        // seen as 3 and shows the less-than dialog.
        missingAgeTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (missingAgeTo.getText().length() > 0) {
                    int ageTo = Integer.parseInt(missingAgeTo.getText().toString());
                    // The checks stop at the first match, so an Age(To) typed before Age(From)
                    // gets only this message.
                    if (missingAgeFrom.getText().toString().isEmpty()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter Age(From) First")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    // Empty handler; the typed Age(To) stays in place whatever the
                                    // dialog says.
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (ageTo < 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid age")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (ageTo > 150) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid age")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if ((Integer.parseInt(missingAgeFrom.getText().toString()) > ageTo)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Entered Age is less than Age(From)")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Feet and inches are each limited to 0 to 11, and an empty field counts as 0.
        // Height(From) in cm is feet × 30.48 + inches × 2.54, so 5 ft 7 in gives about 170.18. Any
        // failing check shows a dialog whose OK clears Height(From) feet, and the cm field then
        // comes from the inches alone.
        missingHeightFromFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Conversion factors: 30.48 cm per foot and 2.54 cm per inch.
                Double cmPerFeet = 30.48;
                Double cmPerInch = 2.54;
                // The To values stand in for the To fields in the comparisons below, with an empty
                // To field read as 0.
                Integer fromFeet, fromInch, toInch = 0, toFeet = 0;
                // An empty From feet field skips every check and takes the branch at the end.
                if (missingHeightFromFeet.getText().length() > 0) {
                    fromFeet = Integer.parseInt(missingHeightFromFeet.getText().toString());
                    if (missingHeightFromInch.getText().length() > 0) {
                        fromInch = Integer.parseInt(missingHeightFromInch.getText().toString());
                    } else {
                        fromInch = 0;
                    }
                    if (missingHeightToInch.getText().length() > 0) {
                        toInch = Integer.parseInt(missingHeightToInch.getText().toString());
                    } else {
                        toInch = 0;
                    }
                    if (missingHeightToFeet.getText().length() > 0) {
                        toFeet = Integer.parseInt(missingHeightToFeet.getText().toString());
                    } else {
                        toFeet = 0;
                    }
                    // Checks run in this order and only the first failure shows: From inches, From
                    // feet, From feet above a filled To feet, then inches when the feet are equal.
                    if (fromInch > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Inches")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Feet")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > toFeet && missingHeightToFeet.getText().length() > 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (toFeet == fromFeet) {
                        if (fromInch > toInch) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                            alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            missingHeightFromFeet.setText("");
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // Example: 6 ft 0 in gives 0 plus 182.88, about 182.88. The field
                            // holds Double.toString of the sum, so it may carry extra decimal
                            // digits.
                            Double inCM = fromInch * cmPerInch;
                            Double ftCM = fromFeet * cmPerFeet;
                            Double totalCM = inCM + ftCM;
                            missingHeightFromCM.setText(totalCM.toString());
                        }
                    } else {
                        // Reached when From feet are below a filled To feet, or when To feet is
                        // empty and From feet is above 0. The cm value is computed the same way.
                        Double inCM = fromInch * cmPerInch;
                        Double ftCM = fromFeet * cmPerFeet;
                        Double totalCM = inCM + ftCM;
                        missingHeightFromCM.setText(totalCM.toString());
                    }
                } else {
                    // An empty feet field counts as 0, so cm comes from the inches alone.
                    missingHeightFromCM.setText(missingHeightFromInch.getText().length() > 0
                            ? String.valueOf(Integer.parseInt(missingHeightFromInch.getText().toString()) * cmPerInch) : "");
                }
            }
        });

        // Mirrors the From feet watcher but runs in onTextChanged on inch edits. Its OK handlers
        // clear the inch field, and also the feet field when From feet exceed 11.
        missingHeightFromInch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                Double cmPerFeet = 30.48;
                Double cmPerInch = 2.54;
                Integer fromFeet = 0, fromInch = 0, toInchInt = 0, toFeet = 0;
                // An empty inch field skips the checks and takes the branch at the end.
                if (missingHeightFromInch.getText().length() > 0) {
                    fromInch = Integer.parseInt(missingHeightFromInch.getText().toString());
                    if (missingHeightFromFeet.getText().length() > 0) {
                        fromFeet = Integer.parseInt(missingHeightFromFeet.getText().toString());
                    } else {
                        fromFeet = 0;
                    }
                    if (missingHeightToInch.getText().length() > 0) {
                        toInchInt = Integer.parseInt(missingHeightToInch.getText().toString());
                    } else {
                        toInchInt = 0;
                    }
                    if (missingHeightToFeet.getText().length() > 0) {
                        toFeet = Integer.parseInt(missingHeightToFeet.getText().toString());
                    } else {
                        toFeet = 0;
                    }
                    // Same check order as the feet watcher.
                    if (fromInch > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Inches")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromInch.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Feet")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromInch.setText("");
                                        // The inch field is cleared first and its watcher computes
                                        // cm from the feet alone. Clearing the feet then runs the
                                        // feet watcher on empty text, which leaves From cm empty.
                                        missingHeightFromFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > toFeet && missingHeightToFeet.getText().length() > 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightFromInch.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (toFeet == fromFeet) {
                        // Unlike the feet watcher, this test also needs a filled To inch field.
                        // From 5 ft 8 in against To 5 ft with no inches therefore passes, and From
                        // cm becomes about 172.72.
                        if (fromInch > toInchInt && missingHeightToInch.getText().length() > 0) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                            alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            missingHeightFromInch.setText("");
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // The cm value is the inches times 2.54 plus the feet times 30.48.
                            Double inCM = fromInch * cmPerInch;
                            Double ftCM = fromFeet * cmPerFeet;
                            Double totalCM = inCM + ftCM;
                            missingHeightFromCM.setText(totalCM.toString());
                        }
                    } else {
                        Double inCM = fromInch * cmPerInch;
                        Double ftCM = fromFeet * cmPerFeet;
                        Double totalCM = inCM + ftCM;
                        missingHeightFromCM.setText(totalCM.toString());
                    }
                } else {
                    // An empty inch field counts as 0, so cm comes from the feet alone.
                    missingHeightFromCM.setText(missingHeightFromFeet.getText().length() > 0
                            ? String.valueOf(Integer.parseInt(missingHeightFromFeet.getText().toString()) * cmPerFeet) : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Computes To cm from the To fields. Empty From fields count as 0 in the comparisons.
        missingHeightToFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                Double cmPerFeet = 30.48;
                Double cmPerInch = 2.54;
                Integer toInch, toFeet, fromFeet = 0, fromInch = 0;
                if (missingHeightToFeet.getText().length() > 0) {
                    toFeet = Integer.parseInt(missingHeightToFeet.getText().toString());
                    if (missingHeightToInch.getText().length() > 0) {
                        toInch = Integer.parseInt(missingHeightToInch.getText().toString());
                    } else {
                        toInch = 0;
                    }
                    if (missingHeightFromInch.getText().length() > 0) {
                        fromInch = Integer.parseInt(missingHeightFromInch.getText().toString());
                    } else {
                        fromInch = 0;
                    }
                    if (missingHeightFromFeet.getText().length() > 0) {
                        fromFeet = Integer.parseInt(missingHeightFromFeet.getText().toString());
                    } else {
                        fromFeet = 0;
                    }
                    // Checks run in this order: To inches, To feet, From feet above To feet, then
                    // inches when the feet are equal.
                    if (toInch > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Inches")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightToFeet.setText("");
                                        // Both To fields are emptied. Feet goes first, so its
                                        // watcher briefly computes To cm from the inches, and the
                                        // inch watcher then finds both fields empty and leaves To
                                        // cm empty.
                                        missingHeightToInch.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (toFeet > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Feet")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightToFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > toFeet) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(To)")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightToFeet.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet == toFeet) {
                        // The To inch field must hold text for this test. When it is empty it
                        // counts as 0, but it cannot fail the test.
                        if (fromInch > toInch && missingHeightToInch.getText().length() > 0) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                            alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(To)")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        // Equal feet with larger From inches clears all four feet
                                        // and inch fields, and with them both cm fields.
                                        public void onClick(DialogInterface dialog, int id) {
                                            missingHeightFromInch.setText("");
                                            missingHeightFromFeet.setText("");
                                            missingHeightToFeet.setText("");
                                            missingHeightToInch.setText("");
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // Example: To 5 ft 11 in gives 27.94 plus 152.4, about 180.34.
                            Double inCM = toInch * cmPerInch;
                            Double ftCM = toFeet * cmPerFeet;
                            Double totalCM = inCM + ftCM;
                            missingHeightToCM.setText(totalCM.toString());
                        }
                    } else {
                        Double inCM = toInch * cmPerInch;
                        Double ftCM = toFeet * cmPerFeet;
                        Double totalCM = inCM + ftCM;
                        missingHeightToCM.setText(totalCM.toString());
                    }
                } else {
                    // An empty feet field counts as 0, so cm comes from the inches alone.
                    missingHeightToCM.setText(missingHeightToInch.getText().length() > 0
                            ? String.valueOf(Integer.parseInt(missingHeightToInch.getText().toString()) * cmPerInch) : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Computes To cm on inch edits. The two From-larger dialogs here have empty handlers and
        // leave every field as typed.
        missingHeightToInch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                Double cmPerFeet = 30.48;
                Double cmPerInch = 2.54;
                Integer toInchInt, toFeet = 0, fromFeet = 0, fromInch = 0;
                if (missingHeightToInch.getText().length() > 0) {
                    toInchInt = Integer.parseInt(missingHeightToInch.getText().toString());
                    if (missingHeightToFeet.getText().length() > 0) {
                        toFeet = Integer.parseInt(missingHeightToFeet.getText().toString());
                    } else {
                        toFeet = 0;
                    }
                    if (missingHeightFromInch.getText().length() > 0) {
                        fromInch = Integer.parseInt(missingHeightFromInch.getText().toString());
                    } else {
                        fromInch = 0;
                    }
                    if (missingHeightFromFeet.getText().length() > 0) {
                        fromFeet = Integer.parseInt(missingHeightFromFeet.getText().toString());
                    } else {
                        fromFeet = 0;
                    }
                    // Same check order as the To feet watcher.
                    if (toInchInt > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Inches")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightToInch.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (toFeet > 11) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Please enter valid Feet")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        missingHeightToFeet.setText("");
                                        // Emptying both To fields reruns both To watchers, so To
                                        // cm ends up empty.
                                        missingHeightToInch.setText("");
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet > toFeet) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                        alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (fromFeet == toFeet) {
                        // Equal feet with larger From inches also only informs; the cm field is
                        // not updated.
                        if (fromInch > toInchInt) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                            alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // Example: To 6 ft 2 in gives 5.08 plus 182.88, about 187.96.
                            Double inCM = toInchInt * cmPerInch;
                            Double ftCM = toFeet * cmPerFeet;
                            Double totalCM = inCM + ftCM;
                            missingHeightToCM.setText(totalCM.toString());
                        }
                    } else {
                        Double inCM = toInchInt * cmPerInch;
                        Double ftCM = toFeet * cmPerFeet;
                        Double totalCM = inCM + ftCM;
                        missingHeightToCM.setText(totalCM.toString());
                    }
                } else {
                    // An empty inch field counts as 0, so cm comes from the feet alone.
                    missingHeightToCM.setText(missingHeightToFeet.getText().length() > 0
                            ? String.valueOf(Integer.parseInt(missingHeightToFeet.getText().toString()) * cmPerFeet) : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Checks run in a fixed order, and only the first failure is shown: name, number of
        // persons, relative's name, relation, address, gender, then age (a filled range must run
        // upwards and end at 150 at most). Alias, weight, body and
        // complexion are optional. Passing copies every field into the static strings and opens
        // page2Activity.
        nextButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isEmpty is tested, so text made of spaces passes.
                if (missingName.getText().toString().isEmpty()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("please enter name")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (missingNumberOfPerson.getText().toString().equals("0") ||
                        missingNumberOfPerson.getText().toString().isEmpty()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Number of missing person is either blank or invalid.")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (missingRelativeName.getText().toString().isEmpty()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter Relative name")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (str_missingRelation == null || str_missingRelation.equals("-Select-")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter missing person's relation to you")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (missingAddress.getText().toString().isEmpty()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter missing person's Address")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (str_missingGender == null || str_missingGender.equals("-Select-")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter missing person's gender")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (!missingAgeFrom.getText().toString().isEmpty() && !missingAgeTo.getText().toString().isEmpty()
                        && (Integer.parseInt(missingAgeTo.getText().toString()) > 150
                        || Integer.parseInt(missingAgeFrom.getText().toString()) > Integer.parseInt(missingAgeTo.getText().toString()))) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter valid age")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (((missingYearOfBirth.getText().toString().length() == 4) && !(missingYearOfBirth.getText().toString().isEmpty())) ||
                        (!(missingAgeFrom.getText().toString().isEmpty()) && !(missingAgeTo.getText().toString().isEmpty()))) {
                    // Heights are compared only when both cm fields hold text. With either one
                    // empty the form moves on without a height check.
                    if (missingHeightFromCM.getText().length() > 0 && missingHeightToCM.getText().length() > 0) {
                        Double fromCM = Double.parseDouble(missingHeightFromCM.getText().toString());
                        Double toCM = Double.parseDouble(missingHeightToCM.getText().toString());
                        // Compares the computed centimetres. From 170.18 against To 165.1 fails.
                        if (fromCM > toCM) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                            alertDialogBuilder.setMessage("Entered Height(From) should not be greater than Height(to)")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // Every text field is copied, with empty ones stored as empty strings.
                            // The spinner strings are not copied here, since their listeners
                            // already keep them current.
                            str_missingName = missingName.getText().toString();
                            str_missingNumberOfPerson = missingNumberOfPerson.getText().toString();
                            str_missingAlias = missingAlias.getText().toString();
                            str_missingRelativeName = missingRelativeName.getText().toString();
                            str_missingAddress = missingAddress.getText().toString();
                            str_missingAgeFrom = missingAgeFrom.getText().toString();
                            str_missingAgeTo = missingAgeTo.getText().toString();
                            str_missingYearOfBirth = missingYearOfBirth.getText().toString();
                            str_missingHeightFromFeet = missingHeightFromFeet.getText().toString();
                            str_missingHeightFromInch = missingHeightFromInch.getText().toString();
                            str_missingHeightFromCM = missingHeightFromCM.getText().toString();
                            str_missingHeightToFeet = missingHeightToFeet.getText().toString();
                            str_missingHeightToInch = missingHeightToInch.getText().toString();
                            str_missingHeightToCM = missingHeightToCM.getText().toString();
                            str_missingWeight = missingWeight.getText().toString();
                            // Prints three values to standard output; string concatenation turns
                            // null into the text null.
                            System.out.println(str_missingRelation + "");
                            System.out.println(str_missingName + "");
                            System.out.println(str_missingAddress + "");
                            // The intent carries no extras, so the next screen gets the data only
                            // through the static fields.
                            Intent intent = new Intent(page1Activity.this, page2Activity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Same copy and navigation as above, for the case with no pair of cm
                        // values to compare.
                        str_missingName = missingName.getText().toString();
                        str_missingNumberOfPerson = missingNumberOfPerson.getText().toString();
                        str_missingAlias = missingAlias.getText().toString();
                        str_missingRelativeName = missingRelativeName.getText().toString();
                        str_missingAddress = missingAddress.getText().toString();
                        str_missingAgeFrom = missingAgeFrom.getText().toString();
                        str_missingAgeTo = missingAgeTo.getText().toString();
                        str_missingYearOfBirth = missingYearOfBirth.getText().toString();
                        str_missingHeightFromFeet = missingHeightFromFeet.getText().toString();
                        str_missingHeightFromInch = missingHeightFromInch.getText().toString();
                        str_missingHeightFromCM = missingHeightFromCM.getText().toString();
                        str_missingHeightToFeet = missingHeightToFeet.getText().toString();
                        str_missingHeightToInch = missingHeightToInch.getText().toString();
                        str_missingHeightToCM = missingHeightToCM.getText().toString();
                        str_missingWeight = missingWeight.getText().toString();
                        System.out.println(str_missingRelation + "");
                        System.out.println(str_missingName + "");
                        System.out.println(str_missingAddress + "");
                        Intent intent = new Intent(page1Activity.this, page2Activity.class);
                        startActivity(intent);
                    }
                } else {
                    // Reached when there is neither a four-digit year nor both ages.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(page1Activity.this);
                    alertDialogBuilder.setMessage("Please enter either year of birth(4 digit) or age-range of missing person")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Each lookup goes to the app's shared request queue, and the request starts once it is added
     * at the end. The response is expected to be a JSON array with one object per spinner row.
     */
    private void requestRelationObject() {
        StringRequest request = new StringRequest(Request.Method.GET,
                PATH_TO_RELATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        // Hidden on success as well, even while other lookups are still running.
                        progressBar1.setVisibility(View.GONE);
                        Gson gson = new GsonBuilder().create();
                        // The same body is parsed twice, once for each element type. An empty
                        // array gives a spinner with no rows, so no selection ever fires and the
                        // relation strings stay null.
                        relationData = Arrays.asList(gson.fromJson(r, RelationData[].class));
                        relation_cdData = Arrays.asList(gson.fromJson(r, Relation_CDData[].class));
                        if (relationData != null) {
                            // The spinner is shown only once its rows are ready.
                            missingRelation.setVisibility(View.VISIBLE);
                            spinnerAdapterRelation adapter1 = new spinnerAdapterRelation(page1Activity.this, relationData);
                            missingRelation.setAdapter(adapter1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the spinner gets no adapter. Relation stays null, so Next
                        // stops at the relation check, and only a new onCreate asks again.
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(page1Activity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Follows the relation lookup step for step. A failure leaves gender null, and Next stops at
     * the gender check.
     */
    private void requestGenderObject() {
        StringRequest request = new StringRequest(Request.Method.GET,
                PATH_TO_GENDER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        progressBar1.setVisibility(View.GONE);
                        Gson gson = new GsonBuilder().create();
                        // Parsed into the two gender lists that the selection listener indexes
                        // together.
                        genderData = Arrays.asList(gson.fromJson(r, GenderData[].class));
                        gender_cdData = Arrays.asList(gson.fromJson(r, Gender_CDData[].class));
                        if (genderData != null) {
                            missingGender.setVisibility(View.VISIBLE);
                            spinnerAdapterGender adapter1 = new spinnerAdapterGender(page1Activity.this, genderData);
                            missingGender.setAdapter(adapter1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(page1Activity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Follows the same flow for build. A failure leaves str_missingBody null, which Next allows.
     */
    private void requestBodyOject() {
        StringRequest request = new StringRequest(Request.Method.GET,
                PATH_TO_BODY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        progressBar1.setVisibility(View.GONE);
                        Gson gson = new GsonBuilder().create();
                        // Parsed into the two build lists that the selection listener indexes
                        // together.
                        bodyData = Arrays.asList(gson.fromJson(r, BodyData[].class));
                        body_cdData = Arrays.asList(gson.fromJson(r, Body_CDData[].class));
                        if (bodyData != null) {
                            missingBody.setVisibility(View.VISIBLE);
                            spinnerAdapterBody adapter1 = new spinnerAdapterBody(page1Activity.this, bodyData);
                            missingBody.setAdapter(adapter1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(page1Activity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Follows the same flow for complexion. A failure leaves both complexion strings null, which
     * Next also allows.
     */
    private void requestComplexion() {
        StringRequest request = new StringRequest(Request.Method.GET,
                PATH_TO_COMPLEXION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        progressBar1.setVisibility(View.GONE);
                        Gson gson = new GsonBuilder().create();
                        // Parsed into the two complexion lists that the selection listener indexes
                        // together.
                        complexionData = Arrays.asList(gson.fromJson(r, ComplexionData[].class));
                        complexion_cdData = Arrays.asList(gson.fromJson(r, Complexion_CDData[].class));
                        if (complexionData != null) {
                            missingComplexion.setVisibility(View.VISIBLE);
                            spinnerAdapterComplexion adapter1 = new spinnerAdapterComplexion(page1Activity.this, complexionData);
                            missingComplexion.setAdapter(adapter1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(page1Activity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Returns the text inside a font element whose color attribute is the given value. With text
     * Name and colour #000000, Html.fromHtml later shows Name in black.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
}

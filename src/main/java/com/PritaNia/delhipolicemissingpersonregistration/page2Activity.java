/*
 * Runs the second form page: when the next button is tapped it copies the incident details, place
 * and date-time into static strings and opens the third page. The strings are static so they
 * outlive this activity and can be read by class name without being passed in the intent.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class page2Activity extends AppCompatActivity {

    private EditText incidentDetails, incidentPlace, incidentDateTime;
    static String str_incidentDetails, str_incidentPlace, str_incidentDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_2);

        incidentDetails = findViewById(R.id.incidentDetails);
        incidentPlace = findViewById(R.id.incidentPlace);
        incidentDateTime = findViewById(R.id.incidentDateTime);
        Button nextButton2 = findViewById(R.id.nextButton2);

        nextButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is copied only on tap and is not checked, so empty fields are stored as
                // empty strings and edits made after leaving the page are not seen.
                str_incidentDetails = incidentDetails.getText().toString();
                str_incidentPlace = incidentPlace.getText().toString();
                str_incidentDateTime = incidentDateTime.getText().toString();
                startActivity(new Intent(page2Activity.this, page3Activity.class));
            }
        });
    }
}

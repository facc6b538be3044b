/*
 * Runs the third form page: the next button copies district and police station into static
 * strings, then opens the fourth page.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class page3Activity extends AppCompatActivity {

    private EditText district, policeStation;
    static String str_district, str_policeStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_3);

        district = findViewById(R.id.district);
        policeStation = findViewById(R.id.policeStation);
        Button nextButton3 = findViewById(R.id.nextButton3);

        nextButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copied only on tap and stored unchecked, so a blank field becomes an empty
                // string.
                str_district = district.getText().toString();
                str_policeStation = policeStation.getText().toString();
                startActivity(new Intent(page3Activity.this, page4Activity.class));
            }
        });
    }
}

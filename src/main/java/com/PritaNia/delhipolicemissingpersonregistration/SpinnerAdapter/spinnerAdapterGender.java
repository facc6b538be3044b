/*
 * Turns a list of gender rows into spinner entries, one label string per row in list order, using
 * the platform's standard spinner item and drop-down layouts.
 */
package com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.GenderData;

import java.util.List;

public class spinnerAdapterGender extends ArrayAdapter<String> {
    public spinnerAdapterGender(Context context, List<GenderData> genderData) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (GenderData row : genderData) {
            add(row.getGender());
        }
    }
}

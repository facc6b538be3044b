/*
 * Turns a list of body rows into spinner entries, one label string per row in list order, using
 * the platform's standard spinner item and drop-down layouts.
 */
package com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.BodyData;

import java.util.List;

public class spinnerAdapterBody extends ArrayAdapter<String> {
    public spinnerAdapterBody(Context context, List<BodyData> bodyData) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (BodyData row : bodyData) {
            add(row.getBody());
        }
    }
}

/*
 * Turns a list of complexion rows into spinner entries, one label per row in list order, shown
 * with the platform's standard spinner layouts.
 */
package com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.ComplexionData;

import java.util.List;

public class spinnerAdapterComplexion extends ArrayAdapter<String> {
    public spinnerAdapterComplexion(Context context, List<ComplexionData> complexionData) {
        super(context, android.R.layout.simple_spinner_item);
        // No list goes to the super constructor, so the items come only from the add calls below.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (ComplexionData row : complexionData) {
            add(row.getComplexion());
        }
    }
}

/*
 * Turns a list of relation rows into spinner entries, one label per row in list order, shown with
 * the platform's standard spinner layouts.
 */
package com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.RelationData;

import java.util.List;

public class spinnerAdapterRelation extends ArrayAdapter<String> {
    public spinnerAdapterRelation(Context context, List<RelationData> relationData) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // An empty list leaves the adapter with no items.
        for (RelationData row : relationData) {
            add(row.getRelation());
        }
    }
}

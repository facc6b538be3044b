/*
 * Read-only holder for one gender label, exposed only through getGender.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class GenderData {
    private String gender;

    public String getGender() {
        return gender;
    }
}

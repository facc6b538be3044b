/*
 * Read-only holder for one integer gender code, exposed through getGenderCD.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class Gender_CDData {
    private int gender_cd;

    public int getGenderCD() {
        return gender_cd;
    }
}

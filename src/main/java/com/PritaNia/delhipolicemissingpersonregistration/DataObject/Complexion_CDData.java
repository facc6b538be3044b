/*
 * Read-only holder for one integer complexion code, exposed through getComplexionCD.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class Complexion_CDData {
    private int complexion_cd;

    public int getComplexionCD() {
        return complexion_cd;
    }
}

/*
 * Read-only holder for one complexion label, exposed only through getComplexion.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class ComplexionData {
    private String complexion;

    public String getComplexion() {
        return complexion;
    }
}

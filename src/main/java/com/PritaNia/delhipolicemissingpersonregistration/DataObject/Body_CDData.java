/*
 * Read-only holder for one integer body code, exposed through getBodyCD.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class Body_CDData {
    private int body_cd;

    public int getBodyCD() {
        return body_cd;
    }
}

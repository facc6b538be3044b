/*
 * Read-only holder for one body-type label, exposed only through getBody.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class BodyData {
    private String body;

    public String getBody() {
        return body;
    }
}

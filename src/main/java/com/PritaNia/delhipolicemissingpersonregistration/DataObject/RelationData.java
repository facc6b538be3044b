/*
 * Read-only holder for one relation label, exposed only through getRelation.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class RelationData {
    private String relation;

    public String getRelation() {
        return relation;
    }
}

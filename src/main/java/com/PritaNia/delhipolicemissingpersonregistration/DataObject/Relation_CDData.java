/*
 * Read-only holder for one integer relation code, exposed through getRelationCD.
 */
package com.PritaNia.delhipolicemissingpersonregistration.DataObject;

public class Relation_CDData {
    private int relation_cd;

    public int getRelationCD() {
        return relation_cd;
    }
}

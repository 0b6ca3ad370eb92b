/*
 * One district inside a Province, with its name and an optional Agency.
 */
package com.misavia.bmn.data.model;

public class District {
    public String name;
    /**
     * Null where the district has no agency yet.
     */
    public Agency agency;

    /**
     * The district chooser shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

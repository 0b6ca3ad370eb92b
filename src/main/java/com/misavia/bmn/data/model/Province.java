/*
 * One province from the regions response, with its name and its districts list.
 */
package com.misavia.bmn.data.model;

import java.util.List;

public class Province {
    public String name;
    public List<District> districts;

    /**
     * The province chooser shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

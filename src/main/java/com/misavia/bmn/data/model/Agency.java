/*
 * Plain data holder for a district's agency, carrying only its phone number.
 */
package com.misavia.bmn.data.model;

public class Agency {
    public String phoneNumber;
}

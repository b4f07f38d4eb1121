/*
 * Holds a title and a detail string for one list item, read through two getters.
 */
package com.welrinix.test.rvmoduletest.model;

public class CateModel {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}

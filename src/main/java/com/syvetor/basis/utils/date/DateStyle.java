/*
 * Date patterns for SimpleDateFormat, each exposed through getValue; only a year-month-day style
 * exists.
 */
package com.syvetor.basis.utils.date;

public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

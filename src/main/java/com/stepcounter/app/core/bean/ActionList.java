package com.stepcounter.app.core.bean;

/**
 * One exercise action: its value is a count of seconds when the unit is "second", else of
 * repetitions.
 */
public class ActionList {
    private String name;
    private String unit;
    private String value;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}

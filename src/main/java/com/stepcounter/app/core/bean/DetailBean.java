package com.stepcounter.app.core.bean;

import java.util.List;

/**
 * An exercise as stored in assets/detail/<name>.json.
 */
public class DetailBean {
    private String name;
    private String description;
    private List<ActionList> actions;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ActionList> getActions() {
        return actions;
    }
}

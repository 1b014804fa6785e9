package com.stepcounter.app.core.bean;

import java.util.List;

/**
 * An exercise as stored in assets/detail/<name>.json.
 */
public class DetailBean {
    private List<ActionList> actions;

    public List<ActionList> getActions() {
        return actions;
    }
}

// Stand-in for the maker's tools SDK: its start-up, after ToolFactory has the application.
package com.tool.core;

import com.tool.core.factory.ToolFactory;

public class ToolInitializer {
    private static boolean sInitialized;

    public static void init() {
        if (ToolFactory.getApplication() == null) {
            throw new IllegalStateException("ToolFactory.setApplication must come first");
        }
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}

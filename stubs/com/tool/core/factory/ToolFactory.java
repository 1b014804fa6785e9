// Stand-in for the maker's tools SDK: its application holder.
package com.tool.core.factory;

import android.app.Application;

public class ToolFactory {
    private static Application sApplication;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}

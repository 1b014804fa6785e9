// Stand-in for the maker's tools SDK: its factory.
package com.tool.core.factory;

import android.app.Application;

public class ToolFactory {
    public static void setApplication(Application application) {
    }
}

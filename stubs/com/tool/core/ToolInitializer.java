// Stand-in for the maker's tools SDK: its start-up.
package com.tool.core;

public class ToolInitializer {
    public static void init() {
    }
}

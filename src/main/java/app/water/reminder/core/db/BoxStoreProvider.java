/*
 * Creates the store on the first getStore and reuses it afterwards; synchronized, so concurrent
 * first calls get one store. init only triggers that creation early.
 */
package app.water.reminder.core.db;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * Holds the water module's one BoxStore.
 */
public class BoxStoreProvider {
    private static BoxStore store;

    public static void init(Context context) {
        getStore();
    }

    public static synchronized BoxStore getStore() {
        if (store == null) {
            store = new BoxStore();
        }
        return store;
    }
}

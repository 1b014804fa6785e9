/*
 * A singleton factory for the step module. Its constructor registers the class to create for each
 * requested type. The step counter and action player map to their implementations, and the two
 * hourly stores map to themselves.
 */
package app.step.main.core;

import android.content.Context;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMFactory;

import app.media.player.ActionPlayer;
import app.media.player.ActionPlayerImpl;
import app.step.counter.StepCounter;
import app.step.counter.StepCounterImpl;
import app.step.main.core.counter.data.StepDataStore;
import app.step.main.core.counter.data.StepRecord;

/**
 * The step module's factory.
 */
public class AppHolder extends CMFactory {
    /**
     * Created eagerly, so the registrations run once, when the class is first loaded.
     */
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The application context from CMLibFactory. The stores use it to open their preferences.
     */
    public static Context getApplication() {
        return CMLibFactory.getApplication();
    }

    private AppHolder() {
        register(StepCounter.class, StepCounterImpl.class);
        register(ActionPlayer.class, ActionPlayerImpl.class);
        register(StepDataStore.class, StepDataStore.class);
        register(StepRecord.class, StepRecord.class);
    }
}

package app.step.main.core;

import android.content.Context;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;

import app.media.player.ActionPlayer;
import app.media.player.ActionPlayerImpl;
import app.step.counter.StepCounter;
import app.step.counter.StepCounterImpl;
import app.step.main.core.counter.data.StepDataStore;
import app.step.main.core.counter.data.StepRecord;

import java.util.HashMap;

/**
 * The step module's factory.
 */
public class AppHolder extends CMFactory {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static Context getApplication() {
        return CMLibFactory.getApplication();
    }

    private AppHolder() {
        mCMFactoryInterfaceMap = new HashMap<>();
        register(StepCounter.class, StepCounterImpl.class);
        register(ActionPlayer.class, ActionPlayerImpl.class);
        register(StepDataStore.class, StepDataStore.class);
        register(StepRecord.class, StepRecord.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends ICMObj> void register(Class<T> type, Class<? extends T> impl) {
        mCMFactoryInterfaceMap.put(type, new CMFactoryImplementMap<T>(new Class[]{impl}, new ICMObj[1]));
    }
}

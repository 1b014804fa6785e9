/*
 * Builds its single instance when the class loads. That constructor registers eight type-to-class
 * pairs, so lookups work from the first getInstance or get call, and both calls return the same
 * object. Other code asks it for a type by class: DrinkRecordManagerImpl asks for RecordRepository
 * once when it is built, and ReminderServiceImpl asks for WaterSettings on each schedule.
 */
package app.water.reminder.core;

import cm.lib.core.im.CMFactory;

import app.activity.ActivityTracker;
import app.activity.DrinkLauncher;
import app.activity.DrinkLauncherImpl;
import app.activity.LaunchInfo;
import app.activity.LaunchInfoImpl;
import app.activity.ProcessMgr;
import app.rating.RatingPrompt;
import app.rating.RatingPromptImpl;
import app.settings.SharedPrefsWaterSettings;
import app.settings.WaterSettings;
import app.water.reminder.core.drink.DrinkRecordManager;
import app.water.reminder.core.drink.DrinkRecordManagerImpl;
import app.water.reminder.core.record.RecordRepository;
import app.water.reminder.core.record.RecordRepositoryImpl;
import app.water.reminder.core.service.ReminderService;
import app.water.reminder.core.service.ReminderServiceImpl;

/**
 * The water-reminder module's factory.
 */
public class ComponentFactory extends CMFactory {
    private static final ComponentFactory INSTANCE = new ComponentFactory();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    public static ComponentFactory get() {
        return getInstance();
    }

    /**
     * Private, so INSTANCE is the one object of this class.
     */
    private ComponentFactory() {
        register(ProcessMgr.class, ActivityTracker.class);
        register(WaterSettings.class, SharedPrefsWaterSettings.class);
        register(RecordRepository.class, RecordRepositoryImpl.class);
        register(RatingPrompt.class, RatingPromptImpl.class);
        register(LaunchInfo.class, LaunchInfoImpl.class);
        register(DrinkLauncher.class, DrinkLauncherImpl.class);
        register(ReminderService.class, ReminderServiceImpl.class);
        register(DrinkRecordManager.class, DrinkRecordManagerImpl.class);
    }
}

/*
 * Keeps the app's live activities in creation order and counts the started ones to derive a
 * foreground flag. init must be called first: it stores the channel, hands the Application to the
 * library and, only in the main process, registers this object for lifecycle callbacks and starts
 * the reminder service. In any other process the list stays empty and foreground stays false.
 * finishActivity, containsActivity and getTopActivity all read the list that onActivityCreated and
 * onActivityDestroyed maintain.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cm.lib.CMLibFactory;
import cm.lib.alive.AlivePixelActivity;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsSystem;

import com.water.cmlib.main.alert.ReminderBreathingAlert;
import com.water.cmlib.main.alert.ReminderDrinkingAlert;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.service.ReminderService;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements ProcessMgr, Application.ActivityLifecycleCallbacks {

    /**
     * Ordered oldest to newest by creation, so the last entry is the top activity;
     * onActivityCreated skips an activity already present.
     */
    public List<Activity> activities = new ArrayList<>();
    public Class<?> targetClass;
    /**
     * A single instance is created here and handed out by getProcessState, so every caller shares
     * the same LiveData and deadline.
     */
    public ProcessState processState = new ProcessState();
    /**
     * Net count of started minus stopped activities that are not ignored; for example A started, B
     * started, A stopped leaves 1, and the app is still foreground.
     */
    public int startedCount;
    public boolean foreground;

    // Activities that do not count towards the foreground state
    public final List<Class> ignoredClasses = new ArrayList<>();

    {
        // Matching uses the exact runtime class, so subclasses of these activities still count.
        ignoredClasses.add(ReminderBreathingAlert.class);
        ignoredClasses.add(ReminderDrinkingAlert.class);
        ignoredClasses.add(AlivePixelActivity.class);
    }

    public String channel;

    @Override
    public void finishActivity(Class<? extends Activity> cls) {
        if (cls == null) {
            return;
        }
        // Scans from newest to oldest and finishes only the first exact-class match that is not
        // already finishing, so with two instances of one class only the newer one closes per
        // call.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (cls == activity.getClass() && !activity.isFinishing()) {
                activity.finish();
                if (activity instanceof ReminderDrinkingAlert) {
                    // Only the drinking alert closes with a fade; other activities keep their
                    // default exit animation.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            }
        }
    }

    @Override
    public Activity getTopActivity() {
        Activity topActivity = null;
        int size = activities.size();
        if (size > 0) {
            topActivity = activities.get(size - 1);
        }
        return topActivity;
    }

    @Override
    public ProcessState getProcessState() {
        return processState;
    }

    @Override
    public boolean containsActivity(Class<? extends Activity> cls) {
        if (cls == null) {
            return false;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (cls == activity.getClass() && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(Application application, String channel) {
        this.channel = channel;
        CMLibFactory.setApplication(application);
        UtilsJson.addFactory(ComponentFactory.getInstance());
        // Callbacks and the service are set up only in the main process, so the activity list and
        // foreground state are tracked there alone.
        if (UtilsSystem.isMainProcess(application)) {
            application.registerActivityLifecycleCallbacks(this);
            ComponentFactory.getInstance().createInstance(ReminderService.class).start();
        }
    }

    @Override
    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The same ignore check is applied in onActivityStopped, which keeps the start and stop
        // counts balanced for these classes.
        if (ignoredClasses.contains(activity.getClass())) {
            return;
        }
        startedCount++;
        if (startedCount >= 1) {
            foreground = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (ignoredClasses.contains(activity.getClass())) {
            return;
        }
        startedCount--;
        // Using <= rather than == keeps foreground false if the count drops below zero, for
        // example when an activity started before registration stops afterwards.
        if (startedCount <= 0) {
            foreground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void setTargetClass(Class<?> cls) {
        targetClass = cls;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }
}

/*
 * Contract for the process-wide manager that tracks activities, stores a channel string and
 * reports whether the app is in the foreground. The two constants are compared against getChannel
 * to choose behaviour. ProcessState is a ViewModel that pairs a LiveData boolean with a deadline.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cm.lib.core.in.ICMMgr;

public interface ProcessMgr extends ICMMgr {

    String PROCESS_WATER_REMINDER = "process_water_reminder";
    String PROCESS_BODY_BUILDING = "process_body_building";

    static class ProcessState extends ViewModel {
        public MutableLiveData<Boolean> stateLive = new MutableLiveData<>();
        /**
         * Holds -1 until setDeadline is called.
         */
        public long deadline = -1;

        public MutableLiveData<Boolean> getStateLive() {
            return stateLive;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long v) {
            deadline = v;
        }

    }

    void init(Application application, String channel);

    void finishActivity(Class<? extends Activity> cls);

    Activity getTopActivity();

    Class<?> getTargetClass();

    void setTargetClass(Class<?> cls);

    boolean containsActivity(Class<? extends Activity> cls);

    ProcessState getProcessState();

    String getChannel();

    boolean isForeground();
}

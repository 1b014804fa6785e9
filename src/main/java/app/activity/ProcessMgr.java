package app.activity;

import android.app.Activity;
import android.app.Application;

import cm.lib.core.in.ICMMgr;

import e.s.l0;
import e.s.y0;

public interface ProcessMgr extends ICMMgr {

    /**
     * Values compared with getChannel(). Rating prompts and the drink-complete event run only on
     * the water-reminder channel.
     */
    String PROCESS_WATER_REMINDER = "process_water_reminder";
    String PROCESS_BODY_BUILDING = "process_body_building";

    static class ProcessState extends y0 {
        public l0<Boolean> stateLive = new l0<>();
        /**
         * -1 means no deadline has been set.
         */
        public long deadline = -1;

        public l0<Boolean> getStateLive() {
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

/*
 * Base class of no-op callbacks, so a subclass overrides only the events it needs;
 * RecordRepositoryImpl posts these calls to the main thread.
 */
package app.water.reminder.core.record;

import com.water.cmlib.core.data.RecordBean;

public class RecordListener {
    public  void onRecordAdded(RecordBean record) {}
    public  void onTargetCountChanged(int count) {}
    public  void onRecordRemoved(RecordBean record) {}
     public void onRecordUpdated(float oldAmount, RecordBean record) {
    }

}

/*
 * Binds the name "time" to RecordBean's time getter as a Property.
 */
package app.water.reminder.core.db;

import com.water.cmlib.core.data.RecordBean;

import io.objectbox.Property;

public class RecordProperty {
    public static final Property<RecordBean> TIMESTAMP = new Property<>("time", RecordBean::getTime);
}

/*
 * Binds the name "date" to DailyTargetValueBean's date getter as a Property.
 */
package app.water.reminder.core.db;

import com.water.cmlib.core.data.DailyTargetValueBean;

import io.objectbox.Property;

public class TargetProperty {
    public static final Property<DailyTargetValueBean> DATE = new Property<>("date", DailyTargetValueBean::getDate);
}

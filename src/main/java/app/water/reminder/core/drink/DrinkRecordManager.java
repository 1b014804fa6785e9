package app.water.reminder.core.drink;

import cm.lib.core.in.ICMMgr;

/**
 * Today's drinks as last loaded from the record repository.
 */
public interface DrinkRecordManager extends ICMMgr {
    /**
     * Reads today's records again.
     */
    void load();

    /**
     * Sums the loaded records into today's intake.
     */
    void refresh();

    /**
     * Records a drink of the given millilitres now, then reloads.
     */
    void drink(float amountMl);

    float getTodayIntake();
}

/*
 * Keeps today's records and their sum in memory. load replaces the list from the repository,
 * refresh sums it, and getTodayIntake returns the sum as of the last refresh, or 0 before any.
 * drink adds a record stamped now and then runs both steps in that order; load alone leaves the
 * total stale.
 */
package app.water.reminder.core.drink;

import com.water.cmlib.core.data.RecordBean;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.record.RecordRepository;

import java.util.ArrayList;
import java.util.List;

public class DrinkRecordManagerImpl implements DrinkRecordManager {
    private final RecordRepository repository = ComponentFactory.getInstance().createInstance(RecordRepository.class);
    private List<RecordBean> todayRecords = new ArrayList<>();
    private float todayIntake;

    @Override
    public void load() {
        List<RecordBean> records = repository.getTodayRecords();
        // A null result becomes an empty list, so the next refresh gives 0.
        todayRecords = records == null ? new ArrayList<>() : records;
    }

    @Override
    public void refresh() {
        float sum = 0;
        // Records of 200 and 350 ml give a total of 550.
        for (RecordBean record : todayRecords) {
            sum += record.getIntake();
        }
        todayIntake = sum;
    }

    @Override
    public void drink(float amountMl) {
        repository.addRecord(new RecordBean(System.currentTimeMillis(), amountMl));
        load();
        refresh();
    }

    @Override
    public float getTodayIntake() {
        return todayIntake;
    }
}

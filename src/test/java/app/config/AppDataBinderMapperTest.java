/*
 * Checks the data binding mapper for the sports settings layout. A view carrying its generated tag
 * maps to its binding, while other layouts and tags map to nothing. A wrong or missing tag throws.
 */
package app.config;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ActivitySportsSettingBinding;
import cm.largeboard.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {

    @Test
    public void sportsSettingLayoutWithItsTagGivesItsBinding() {
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_sports_setting, null);
        assertSame(view, ((ActivitySportsSettingBinding) mapper.getDataBinder(null, view, R.layout.activity_sports_setting)).getRoot());
        // item_award has no entry, so asking for it gives null.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_award));
        assertEquals(R.layout.activity_sports_setting, mapper.getLayoutId("layout/activity_sports_setting_0"));
        // An unknown tag maps to layout id 0.
        assertEquals(0, mapper.getLayoutId("layout/item_award_0"));
        view.setTag("layout/item_award_0");
        // Here the requested layout and the view's tag disagree, which the mapper rejects.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_sports_setting));
        view.setTag(null);
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_sports_setting)).getMessage());
    }
}

/*
 * Connects the activity_sports_setting layout to ActivitySportsSettingBinding for the data binding
 * runtime and lists two further mappers in collectDependencies. A layout resource id is first
 * turned into a local constant through layoutIdMap, then the view's tag picks the binding class.
 * LayoutIdMap does the reverse lookup from tag to resource id, and SparseStringMap names binding
 * variable ids.
 */
package app.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ModuleBinder;
import app.databinding.ActivitySportsSettingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYSPORTSSETTING = 1;

  /**
   * SparseIntArray.get returns 0 for unmapped ids, which is why the lookups treat only values
   * above 0 as known layouts.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(cm.largeboard.R.layout.activity_sports_setting, LAYOUT_ACTIVITYSPORTSSETTING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ModuleBinder());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return SparseStringMap.stringKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error rather than a miss; an unknown layout skips this
      // check and returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPORTSSETTING: {
          // Only this exact tag text is accepted; any other tag on this layout throws instead of
          // returning null.
          if("layout/activity_sports_setting_0".equals(tag)) {
            return new ActivitySportsSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sports_setting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This multi-view form never returns a binding; it only rejects a known layout whose first
    // view lacks a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static  {
      layoutTags.put("layout/activity_sports_setting_0", cm.largeboard.R.layout.activity_sports_setting);
    }
  }

  public static class SparseStringMap {
    /**
     * Ids other than 0 and 1 give null from convertBrIdToString.
     */
    public static final SparseArray<String> stringKeys = new SparseArray<String>(2);

    static  {
      stringKeys.put(0, "_all");
      stringKeys.put(1, "sVM");
    }
  }
}

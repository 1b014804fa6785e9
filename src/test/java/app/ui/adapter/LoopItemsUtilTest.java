/*
 * Robolectric test of the looping item helper. It fills a base adapter through the Kotlin
 * extension and reads every item back by position. A list is expected to come back with its last
 * item added in front and its first added at the end, while lists of one or no items pass
 * unchanged.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoopItemsUtilTest {

    private static List<String> loop(List<String> items) {
        // The view holder methods are stubs; only the item list is read.
        BaseRecyclerAdapter<RecyclerView.ViewHolder, String> adapter = new BaseRecyclerAdapter<RecyclerView.ViewHolder, String>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        LoopItemsUtilKt.setLoopItems(adapter, items);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) shown.add(adapter.getItem(i));
        return shown;
    }

    @Test
    public void loopPadsBothEndsAndShortListsPassThrough() {
        assertEquals(List.of("C", "A", "B", "C", "A"), loop(List.of("A", "B", "C")));
        assertEquals(List.of("A"), loop(List.of("A")));
        assertEquals(Collections.emptyList(), loop(Collections.emptyList()));
    }
}

/*
 * Robolectric test that inflates each generated view binding and checks that binding to a view
 * tree lacking a required child fails with a message naming the missing resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingInflatesItsLayoutAndAMissingIdIsReported() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Inflating with attachToParent true puts the root inside the given FrameLayout.
        assertSame(parent, AnswerChallengeBinding.inflate(inflater, parent, true).getRoot().getParent());
        assertNotNull(BrainQuestionBinding.inflate(inflater).brainRecycler);
        assertNotNull(BrainQuestionItemBinding.inflate(inflater).contentText);
        assertNotNull(EnterPageBrainBinding.inflate(inflater).startCountDown);
        AwardItemBinding award = AwardItemBinding.inflate(inflater);
        ((ViewGroup) award.cutOffRule.getParent()).removeView(award.cutOffRule);
        NullPointerException e = assertThrows(NullPointerException.class, () -> AwardItemBinding.bind(award.getRoot()));
        assertEquals("Missing required view with ID: cm.largeboard:id/cut_off_rule", e.getMessage());
    }
}

/*
 * Robolectric tests of the action player, driven on the main looper's paused clock. A listener
 * turns each callback into a string, so the order of start, tick, ready, left, index and finished
 * events can be compared as lists. The first test loads the "stretch" detail and plays its
 * countdown with a pause. It then finishes actions through the two check methods, steps forward
 * and back, seeks by progress and checks that the silence flags outlive the instance. The second
 * test shows that stop cancels a running countdown and that start plays the action again from the
 * top.
 */
package app.media.player;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.step.main.core.AppHolder;
import com.stepcounter.app.core.bean.ActionList;
import com.stepcounter.app.core.bean.DetailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionPlayerTest {

    /**
     * Runs every main-looper task due within n seconds of simulated time, which is what moves the
     * countdown.
     */
    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static void listen(ActionPlayer player, List<String> heard) {
        player.addListener(new ActionPlayer.ActionPlayerListener() {
            public void onCountdownTick(int s) { heard.add("tick" + s); }
            public void onActionStarted(ActionList a) { heard.add("start " + a.getName()); }
            public void onActionReady(ActionList a) { heard.add("ready " + a.getName()); }
            public void onActionLeft(ActionList a) { heard.add("left " + a.getName()); }
            public void onIndexChanged(int i) { heard.add("index" + i); }
            public void onActionFinished(ActionList a) { heard.add("finished " + a.getName()); }
        });
    }

    @Test
    public void playsDetailActionsWithCountdownPauseSkipsChecksAndMutes() {
        ActionPlayer player = AppHolder.getInstance().createInstance(ActionPlayer.class);
        List<String> heard = new ArrayList<>();
        listen(player, heard);
        // An empty name yields no detail.
        assertNull(player.loadDetail(""));
        DetailBean detail = player.loadDetail("stretch");
        assertEquals(3, detail.getActions().size());
        player.setActionList(detail.getActions());
        String first = detail.getActions().get(0).getName(), second = detail.getActions().get(1).getName();

        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        seconds(2);
        // The countdown opens at 10 on start and ticks once a second, so two seconds add 9 and 8.
        assertEquals(List.of("start " + first, "tick10", "tick9", "tick8"), heard);
        player.pause();
        seconds(5);
        // While paused, five seconds pass without any event.
        assertEquals(4, heard.size());
        player.start();
        seconds(6);
        assertEquals("tick1", heard.get(heard.size() - 1));
        assertFalse(player.isReady());
        seconds(1);
        // The tick at 0 comes just before ready, and isReady turns true only with it.
        assertEquals(List.of("tick0", "ready " + first), heard.subList(heard.size() - 2, heard.size()));
        assertTrue(player.isReady());

        player.checkAction(30); // a second action is checked by checkSecondAction only
        player.checkSecondAction(29);
        assertFalse(heard.contains("finished " + first));
        player.checkSecondAction(30);
        // For the first action 29 is not enough and 30 finishes it, reported as left followed by
        // finished.
        assertEquals(List.of("left " + first, "finished " + first), heard.subList(heard.size() - 2, heard.size()));

        heard.clear();
        player.playNext();
        assertEquals(List.of("left " + first, "index1", "start " + second), heard);
        player.checkAction(11);
        player.checkSecondAction(10);
        assertFalse(heard.contains("finished " + second));
        player.checkAction(10);
        // For the second action neither checkAction(11) nor checkSecondAction(10) finishes it;
        // checkAction(10) does.
        assertTrue(heard.contains("finished " + second));
        heard.clear();
        player.playPrevious();
        assertEquals(List.of("left " + second, "index0", "start " + first), heard);
        assertFalse(player.hasPrevious());
        // Progress 0.9 over three actions lands on the last one, index 2.
        assertEquals(detail.getActions().get(2), player.setProgress(0.9f).getCurrentAction());

        player.setSilenced(true);
        player.setBgMusicSilenced(true);
        ActionPlayer next = new ActionPlayerImpl();
        // A fresh instance reads both flags as set, so they are kept outside any single player.
        assertTrue(next.isSilenced() && next.isBgMusicSilenced());
        player.setSilenced(false);
        assertFalse(new ActionPlayerImpl().isSilenced());
    }

    @Test
    public void stopCancelsTheCountdownAndStartReplays() {
        ActionPlayer player = AppHolder.getInstance().createInstance(ActionPlayer.class);
        List<String> heard = new ArrayList<>();
        listen(player, heard);
        player.setActionList(player.loadDetail("stretch").getActions());
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        seconds(2);
        player.stop();
        seconds(12);
        String first = player.getCurrentAction().getName();
        // Stop reports left, and no further ticks arrive in the twelve seconds after it.
        assertEquals(List.of("start " + first, "tick10", "tick9", "tick8", "left " + first), heard);
        assertFalse(player.isReady());
        heard.clear();
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting again restarts the countdown from 10.
        assertEquals(List.of("start " + first, "tick10"), heard);
    }
}

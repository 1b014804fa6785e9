/*
 * Defines how a list of exercise actions is played one at a time. Each action starts with a
 * countdown, and listeners hear the ticks, readiness, leaving and finishing. Callers move between
 * actions, report counts, persist mute flags and load details for each action. Implementations are
 * observable through the listener interface below.
 */
package app.media.player;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.stepcounter.app.core.bean.ActionList;
import com.stepcounter.app.core.bean.DetailBean;

import java.util.List;

public interface ActionPlayer extends ICMMgr, ICMObserver<ActionPlayer.ActionPlayerListener> {

    /**
     * In ActionPlayerImpl these are the play states that getCountdown returns: none while stopped
     * or idle, first during an action's countdown, and second once that countdown reaches zero.
     */
    int NO_SELECTION = -1;
    int SELECTION_FIRST = 0;
    int SELECTION_SECOND = 1;

    interface ActionPlayerListener {

        void onCountdownTick(int seconds);

        void onActionStarted(ActionList action);

        /**
         * @describe 动作到了合适的位置
         */
        void onActionReady(ActionList action);

        /**
         * @describe 离开动作
         */
        void onActionLeft(ActionList action);

        void onIndexChanged(int index);

        void onActionFinished(ActionList action);

    }

    boolean isSilenced();

    boolean isBgMusicSilenced();

    int getActionCount();

    boolean hasNext();

    void playNext();

    void setBgMusicSilenced(boolean isSilenced);

    void checkSecondAction(int target);

    int getCountdown();

    void checkAction(int target);

    ActionPlayer setProgress(float p);

    void setSilenced(boolean isSilenced);

    float getProgress();

    ActionPlayer setActionList(List<ActionList> actionList);

    boolean isPlaying();

    boolean isReady();

    boolean hasPrevious();

    void playPrevious();

    ActionList peekNext();

    int getCurrentIndex();

    ActionList getCurrentAction();

    boolean isLast();

    DetailBean loadDetail(String name);

    void pause();

    void start();

    void stop();
}

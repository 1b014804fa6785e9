/*
 * Plays a list of exercise actions with a one-second countdown driven by a Handler. Starting an
 * action sets the countdown to 10, and each tick notifies listeners until zero marks the action
 * ready. Callers move the index with playNext, playPrevious or setProgress. They report counts
 * through checkAction and checkSecondAction, which stop the player and fire onActionFinished when
 * the target is hit. Mute flags live in the default shared preferences.
 */
package app.media.player;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.lib.core.im.CMObserverIntelligence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stepcounter.app.core.bean.ActionList;
import com.stepcounter.app.core.bean.DetailBean;

import app.step.main.core.AppHolder;
import app.step.main.utils.AssetUtils;
import app.step.main.utils.ParseUtils;

import java.util.List;

@SuppressLint("HandlerLeak")
public class ActionPlayerImpl extends CMObserverIntelligence<ActionPlayer.ActionPlayerListener> implements ActionPlayer {

    public List<ActionList> actionList;
    public int index;

    public boolean playing;

    public boolean ready;

    /**
     * -1 means no countdown is pending. start uses this to choose between restarting the action
     * and resuming a paused countdown.
     */
    public int countdown = -1;

    /**
     * Holds one of the ActionPlayer selection constants, and is what getCountdown returns.
     */
    public int playState;

    public float progress;

    public boolean silenced, bgMusicSilenced;

    public static final int COUNTDOWN_MSG = 99;

    public static final String SILENCE_KEY = "silence";

    public static final String BG_MUSIC_SILENCE_KEY = "bg_music_silence";

    public static final String ENCRYPTION_DIR = "/BodyBuilding/encryption/";

    public final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppHolder.getApplication());

    /**
     * Each tick first notifies the current value, then decrements it and reschedules one second
     * later. Traced from startAction, the ticks are 10, 9, down to 0. On 0 the state flips to
     * second and onActionReady fires, then countdown becomes -1 and ready is set, about ten
     * seconds after the start.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNTDOWN_MSG){

                notifyListener(listener -> listener.onCountdownTick(countdown));

                if (countdown == 0) {
                    playState = ActionPlayer.SELECTION_SECOND;
                    notifyListener(listener -> listener.onActionReady(getCurrentAction()));
                }

                if (countdown > 0) {
                    countdown--;

                    sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);

                } else {
                    countdown = -1;
                    ready = true;
                }
            }
        }
    };

    /**
     * Queued ticks are removed before the first one is sent, so switching actions mid-countdown
     * leaves a single tick chain decrementing the counter.
     */
    private void startAction(final ActionList action){
        ready = false;
        playing = true;
        countdown = 10;
        playState = ActionPlayer.SELECTION_FIRST;
        handler.removeMessages(COUNTDOWN_MSG);
        handler.sendEmptyMessage(COUNTDOWN_MSG);
        notifyListener(listener -> listener.onActionStarted(action));
    }

    private void resetState(){
        index = 0;
        playing = false;
        ready = false;
        countdown = -1;
        playState = ActionPlayer.NO_SELECTION;
    }

    /**
     * The mute flags are read from the default preferences so they carry across instances. The
     * setters write them back with apply, which stores asynchronously.
     */
    public ActionPlayerImpl() {
        silenced = preferences.getBoolean(SILENCE_KEY, false);

        bgMusicSilenced = preferences.getBoolean(BG_MUSIC_SILENCE_KEY, false);
    }

    @Override
    public boolean isSilenced() {
        return silenced;
    }

    @Override
    public boolean isBgMusicSilenced() {
        return bgMusicSilenced;
    }

    @Override
    public int getActionCount() {
        return actionList != null ? actionList.size() : 0;
    }

    @Override
    public boolean hasNext() {
        return index < getActionCount() - 1;
    }

    @Override
    public void playNext(){
        // onActionLeft fires with the old action before the index moves. Then onIndexChanged
        // reports the new index, and the countdown restarts for the new action.
        if (hasNext()) {
            final ActionList action = actionList.get(index);
            notifyListener(listener -> listener.onActionLeft(action));
            final ActionList nextAction = actionList.get(++index);
            notifyListener(listener -> listener.onIndexChanged(index));
            startAction(nextAction);
        }
    }

    @Override
    public void setBgMusicSilenced(boolean isSilenced) {
        this.bgMusicSilenced = isSilenced;
        preferences.edit().putBoolean(BG_MUSIC_SILENCE_KEY, bgMusicSilenced)
                .apply();
    }

    @Override
    public void checkSecondAction(int target){
        final ActionList action = getCurrentAction();
        // Only timed actions (unit "second") are checked here; checkAction covers every other
        // unit. The target must equal the parsed value exactly. An unparseable value is logged and
        // the action keeps running.
        if (action != null && TextUtils.equals(action.getUnit(), "second")){
            String value = action.getValue();
            try {
                int max = ParseUtils.parseValue(value);
                if (target == max) {
                    stop();
                    notifyListener(listener -> listener.onActionFinished(action));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCountdown(){
        return playState;
    }

    @Override
    public void checkAction(int target){
        final ActionList action = getCurrentAction();
        if (action != null && !TextUtils.equals(action.getUnit(), "second")){
            String value = action.getValue();
            try {
                int max = ParseUtils.parseValue(value);
                if (target == max) {
                    stop();
                    notifyListener(listener -> listener.onActionFinished(action));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The index is clamped to the last action, and an empty list yields index 0. Only
     * onIndexChanged fires here; no countdown is started.
     */
    @Override
    public ActionPlayer setProgress(float p) {
        this.progress = p;
        // Example: p 0.5 with 8 actions gives index 4; p 0.95 gives the last index, 7.
        this.index = Math.min(Math.round(p * getActionCount()), Math.max(getActionCount() - 1, 0));
        notifyListener(listener -> listener.onIndexChanged(index));
        return this;
    }

    @Override
    public void setSilenced(boolean isSilenced) {
        this.silenced = isSilenced;
        preferences.edit().putBoolean(SILENCE_KEY, silenced)
                .apply();
    }

    @Override
    public float getProgress() {
        // Derived from the index, not from the value passed to setProgress: index 4 of 8 gives
        // 0.5.
        return (float) index / getActionCount();
    }

    @Override
    public ActionPlayer setActionList(List<ActionList> actionList) {
        this.actionList = actionList;
        // Rewinds to the first action and clears the countdown and play state, so a following
        // start begins a fresh countdown.
        resetState();
        return this;
    }

    @Override
    public boolean isPlaying() {
        // A paused player keeps its play state but clears playing, so it reports false. stop
        // clears both.
        return playState != ActionPlayer.NO_SELECTION && playing;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean hasPrevious() {
        return index - 1 >= 0;
    }

    @Override
    public void playPrevious(){
        if (hasPrevious()) {
            final ActionList action = actionList.get(index);
            notifyListener(listener -> listener.onActionLeft(action));
            final ActionList previousAction = actionList.get(--index);
            notifyListener(listener -> listener.onIndexChanged(index));
            startAction(previousAction);
        }
    }

    @Override
    public ActionList peekNext() {
        return hasNext() && actionList != null ? actionList.get(index + 1) : null;
    }

    @Override
    public int getCurrentIndex(){
        return index;
    }

    @Override
    public ActionList getCurrentAction() {
        if (actionList == null) return null;
        return actionList.get(index);
    }

    @Override
    public boolean isLast() {
        return index == getActionCount() - 1;
    }

    @Override
    public DetailBean loadDetail(String name) {
        if (TextUtils.isEmpty(name)) return null;
        String json = AssetUtils.readAsset(AppHolder.getApplication(), "detail/" + name + ".json");
        // Reads detail/<name>.json from the assets and parses it with Gson. A null or empty name
        // returns null without reading anything.
        return new Gson().fromJson(json, new TypeToken<DetailBean>() {}.getType());
    }

    @Override
    public void pause() {
        // Cancels the pending ticks but keeps countdown, so start resumes from the remaining
        // seconds.
        handler.removeMessages(COUNTDOWN_MSG);
        playing = false;
    }

    @Override
    public void start() {
        playing = true;

        // countdown is -1 after stop, after a new action list, or once a countdown has finished.
        // In those cases start replays the current action from 10; otherwise a paused countdown
        // resumes with an immediate tick.
        if (countdown == -1) {
            countdown = 10;
            startAction(getCurrentAction());
        } else {
            handler.removeMessages(COUNTDOWN_MSG);
            handler.sendEmptyMessage(COUNTDOWN_MSG);
        }
    }

    @Override
    public void stop() {
        // Stop cancels the countdown and keeps index, so a later start replays the current action.
        handler.removeMessages(COUNTDOWN_MSG);
        countdown = -1;
        ready = false;
        playing = false;
        playState = ActionPlayer.NO_SELECTION;
        notifyListener(listener -> listener.onActionLeft(getCurrentAction()));
    }

}

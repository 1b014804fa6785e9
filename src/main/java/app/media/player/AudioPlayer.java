/*
 * Declares an audio player that takes a path and is prepared. It plays once, loops, or runs groups
 * in sequence, with a repeat count, a period length and callbacks for each period.
 */
package app.media.player;

import android.media.MediaPlayer;

public interface AudioPlayer {

    //单次播放
    int PLAY_TYPE_SINGLE = 0;
    //循环播放
    int PLAY_TYPE_LOOP = 1;
    //多组顺序播放
    int PLAY_TYPE_SEQUENCE = 2;

    void setDataSource(String path);

    void prepare();

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    public void stop();

    public void seekTo(int msec);

    public int getPlayType();

    void setExtendListener(PlayerExtendListener listener);

    void setPlayTimes(int times);

    void setPlayPeriodTime(int millis);
}

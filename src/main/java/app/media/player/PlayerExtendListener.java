package app.media.player;

/**
 * Period callbacks carry the caller-declared period number and a count; the time callbacks carry a
 * duration.
 */
public interface PlayerExtendListener {

    /**
     * 播放周期(time)开始
     * @param time 用户声明，表示处于 第几个周期
     */
    void onPeriodStarted(int time, int count);

    /**
     * 播放周期(time)结束
     * @param time 用户声明，表示处于 第几个周期
     */
    void onPeriodEnded(int time, int count);

    /**
     * 整个总计时间播放完成
     */
    void onPlayTimeElapsed(long time);

    /**
     * 播放累积时间增加
     */
    void onPlayTimeAdvanced(long time);
}

/*
 * Declares a video player controlled by path, start, pause, resume and release.
 */
package app.media.player;

public interface VideoPlayer {

    void setVideoPath(String path);

    void resume();

    void pause();

    void release();

    boolean isPlaying();

    boolean isRunning();

    void start();
}

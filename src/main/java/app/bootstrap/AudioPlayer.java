/*
 * Wraps one MediaPlayer and keeps a bound SeekBar and a ProgressListener in step with playback.
 * The constructor calls initPlayer, which creates the player and starts progressTask on the timer
 * once per second. bindSeekBar attaches the bar, and load resets the player and prepares the new
 * source in the background. onPrepared then sets the bar's range, starts playback and reports the
 * duration. setListener and bindSeekBar must be called before playback starts, because the timer
 * task, the error callback and onPrepared use seekBar and listener without checking them. release
 * stops the timer and frees the player, holding the same lock that the timer task uses.
 */
package app.bootstrap;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.util.ToastUtilsKt;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public SeekBar seekBar;

    /**
     * True from the moment the user starts dragging the bar until they let go; while it is true
     * the timer task leaves the bar alone, so the drag is not overwritten.
     */
    public boolean seeking;//seekbar处理状态

    public interface ProgressListener {

        void onProgress(int progress);

        void onDurationReady(long duration);

        void onError();
    }

    /**
     * Position that the bound bar belongs to; it stays -1 until bindSeekBar sets it.
     */
    public int seekTag = -1;
    public MediaPlayer player;
    public ProgressListener listener;

    public Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread. The method is synchronized on the task itself, and release
     * locks the same object, so the player cannot be released in the middle of a tick.
     */
    public TimerTask progressTask = new TimerTask() {
        @Override
        public synchronized void run() {
            if (null == player) return;
            if (player.isPlaying() && !seekBar.isPressed() && !seeking) { // 请确认上面的组件已经初始化了哦
                // The bar is moved only if its tag equals seekTag. For example, a bar tagged 3
                // while seekTag is 5 keeps its position, but the listener is still told the
                // progress. If the bar has no tag, the unboxing throws NullPointerException.
                if ((int) seekBar.getTag() == seekTag) {
                    seekBar.setProgress(player.getCurrentPosition());
                }
                listener.onProgress(player.getCurrentPosition());
            }
        }
    };

    public AudioPlayer(Context context) {
        initPlayer();
    }

    /**
     * Prepares a temporary player synchronously and returns the duration in milliseconds. It
     * returns 0 on IOException, and the finally block frees the temporary player either way.
     */
    public static long getDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 释放临时播放器
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        return 0;
    }

    public void bindSeekBar(SeekBar seek, final int position) {
        seekBar = seek;
        seekTag = position;

        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            //滑动前状态
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            //滑动后状态
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // When the drag ends, playback jumps to the chosen position in milliseconds and
                // the listener is told that position.
                player.seekTo(seekBar.getProgress());
                listener.onProgress(seekBar.getProgress());
            }
        });
    }

    public void initPlayer() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnBufferingUpdateListener(this);
                player.setOnPreparedListener(this);
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // For error code -38, no toast is shown and the listener is not called;
                        // every other code triggers both.
                        if (what != -38) {
                            ToastUtilsKt.showToast("音频播放出错");
                            listener.onError();
                        }
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs every 1000 ms with no initial delay. Scheduling the same TimerTask twice throws
        // IllegalStateException, so this method must run only once per instance.
        timer.schedule(progressTask, 0, 1000);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void start() {
        // Unlike pause, this does not check for null, so it throws after release has set player to
        // null.
        player.start();
    }

    public void load(String url) {
        try {
            if (player != null) {
                // reset returns the player to the idle state so a new source can be set.
                // prepareAsync returns at once, and onPrepared starts playback later. After
                // release the call does nothing, and any exception is only printed.
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = "播放报错" + e.getMessage();
        }
    }

    public void setListener(ProgressListener listen) {
        listener = listen;
    }

    public void release() {
        // The timer is cancelled first so that no further ticks run once the player is gone.
        if (timer != null) {
            timer.cancel();
        }
        synchronized (progressTask) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The bar's maximum is set to the duration in milliseconds, so bar values and playback
        // positions use the same unit.
        seekBar.setMax(player.getDuration());
        String msg = "onPrepared,duration=" + mp.getDuration();
        mp.start();
        listener.onDurationReady(mp.getDuration());
        // Playback seeks to the bar's current value after starting, so it resumes wherever the bar
        // already sits.
        mp.seekTo(seekBar.getProgress());
    }
}

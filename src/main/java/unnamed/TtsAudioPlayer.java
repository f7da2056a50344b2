/*
 * Plays queued PCM speech through one static AudioTrack shared by every instance, manages audio
 * focus around it, and notifies TTS listeners at start and end. enqueue adds a chunk and wakes the
 * worker. start sets running, launches a PlayTask when none is marked started, and reports play
 * start. The task requests focus before it writes a chunk, choosing the music or voice-call stream
 * from the focus result and the listen-during-call setting. Once idle for 300 ms it gives focus
 * up, which reports play end. stop clears running, stops the track, empties the queue, abandons
 * focus and wakes the worker so it can leave its loop.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.amap.api.navi.TTSPlayListener;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class TtsAudioPlayer implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Static monitor that the worker waits on and that enqueue and stop notify; being static, it
     * is shared by all instances.
     */
    public static final Object lock = new Object();
    @SuppressLint("StaticFieldLeak")
    public static AudioTrack track;
    public Context context;

    public AudioManager audioManager;
    /**
     * Static and loaded from settings by the constructor, so constructing any instance overwrites
     * it for all instances.
     */
    public static boolean listenDuringCall;

    public static int musicVolumeMode;

    /**
     * Starts at 0, so the first idle pass always sees more than 300 ms since a write and tries to
     * release focus. abandonFocus returns at once when focus was never granted.
     */
    public long lastWriteTime = 0;
    public AudioFocusRequest focusRequest;
    public boolean running = true;
    public boolean started = false;
    public boolean focusGranted = false;
    public String text;

    public final List<TTSPlayListener> listeners = new ArrayList<>();
    public BlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();

    public static boolean isListenDuringCall() {
        return listenDuringCall;
    }

    public static void resetTrack() {
        releaseTrack();
    }

    public static Object getLock() {
        return lock;
    }

    public static int getFocusStream() {
        // Used only by the pre-API-26 focus request, which takes a stream type instead of audio
        // attributes.
        return isListenDuringCall() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public final class PlayTask extends ThreadTask {
        /**
         * Read when the task is created. It records whether the shared track uses the voice-call
         * stream, so the focus branches below recreate the track only when the stream must change.
         */
        public boolean usingCallStream = track != null && track.getStreamType() == AudioManager.STREAM_VOICE_CALL;

        public void startTrack(AudioTrack audioTrack) {
            if (audioTrack != null && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
            }
        }

        @Override
        public void runTask() {
            boolean loopExited = false;
            try {
                // A track released by stopAndClear is recreated here on the music stream before
                // the loop starts.
                if (track == null) {
                    track = TtsAudioPlayer.newTrackFor(AudioManager.STREAM_MUSIC);
                }
                startTrack(track);

                while (keepRunning()) {
                    byte[] pcmData = audioQueue.poll();
                    if (pcmData != null) {

                        // Focus is requested once per granted period and stays granted across
                        // chunks until abandonFocus clears it after an idle gap or on stop.
                        if (!focusGranted) {
                            int focusResult = requestFocus();
                            // requestFocus returns 0 on an exception, the same value as
                            // AUDIOFOCUS_REQUEST_FAILED, so an error also takes this branch. A
                            // delayed grant takes the else branch.
                            if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                                if (isListenDuringCall()) {
                                    // 如果需要强制切换为 VOICE_CALL（通话）
                                    if (!usingCallStream || track == null) {
                                        resetTrack();
                                        track = TtsAudioPlayer.newTrackFor(AudioManager.STREAM_VOICE_CALL); // 切换到 STREAM_VOICE_CALL
                                        startTrack(track);
                                        usingCallStream = true;
                                    }
                                    focusGranted = true;
                                } else {
                                    // 如果不强制切换，停止播放
                                    focusGranted = false;
                                    // stop() clears running and the queue, so this chunk is
                                    // dropped below and the loop ends on its next check.
                                    TtsAudioPlayer.this.stop();
                                }
                            } else {
                                // 获取到焦点时，确保是 STREAM_MUSIC（媒体音量）
                                if (usingCallStream || track == null) {
                                    resetTrack();
                                    track = TtsAudioPlayer.newTrackFor(AudioManager.STREAM_MUSIC); // 切换回 STREAM_MUSIC
                                    startTrack(track);
                                    usingCallStream = false;
                                }
                                focusGranted = true;
                            }
                        }

                        if (focusGranted && track != null) {
                            track.write(pcmData, 0, pcmData.length);
                            lastWriteTime = System.currentTimeMillis();
                        }
                    } else {
                        // Focus is given up only after a pause longer than 300 ms, so back-to-back
                        // chunks keep it.
                        if (System.currentTimeMillis() - lastWriteTime > 300) {
                            TtsAudioPlayer.this.releaseFocus();
                        }

                        // start sets ttsPaused to true, and abandonFocus or this task's finally
                        // block resets it. While it is true, an empty queue does not block and the
                        // loop keeps polling.
                        if (!TtsStatisticsHelper.ttsPaused) {
                            synchronized (TtsAudioPlayer.getLock()) {
                                try {
                                    // The re-check happens under the lock because enqueue adds a
                                    // chunk before it notifies under the same lock. A chunk added
                                    // just before this check is seen, and one added after it is
                                    // followed by a notify that ends the wait.
                                    if (running && audioQueue.isEmpty()) {
                                        TtsAudioPlayer.getLock().wait();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                loopExited = true;
            } catch (Throwable e) {
                ErrorLogger.log(e, "AliTTS", "playTTS");
            } finally {
                // Reset on any exit, including a thrown error, so the next start launches a fresh
                // PlayTask; a normal exit has already cleared started in keepRunning.
                TtsStatisticsHelper.ttsPaused = false;
                if (!loopExited) {
                    started = false;
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    public TtsAudioPlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        listenDuringCall = NaviSettings.getBooleanPreference(this.context, "LISTEN_TO_VOICE_DURING_CALL", false);
        musicVolumeMode = NaviSettings.getIntPreference(this.context, "MUSIC_VOLUME_MODE", 0);
    }

    public static AudioTrack newTrackFor(int streamType) {
        return TtsAudioPlayer.createTrack(streamType);
    }

    public static AudioTrack createTrack(int streamType) {
        // 16 kHz mono 16-bit PCM is 32,000 bytes per second, so enqueued chunks must be in that
        // format. In stream mode, write blocks until the buffer has room.
        int minBufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        return new AudioTrack(streamType, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
    }

    public static int getFocusStreamType() {
        // The value returned is a focus duration hint: exclusive transient focus on API 26+ with
        // volume mode 1, and otherwise transient focus that lets other audio duck.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && musicVolumeMode == 1) {
            return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        } else {
            return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        }
    }

    public int requestFocus() {
        try {
            int focusResult = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int streamType = TtsAudioPlayer.getFocusStreamType(); // 获取焦点类型
                AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(streamType);
                focusRequest = null;

                // 音量模式为1时，设置导航语音的音频属性
                if (musicVolumeMode == 1) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    builder.setAudioAttributes(audioAttributes);
                }

                // 设置通用的音频焦点监听器
                builder.setOnAudioFocusChangeListener(this);

                // With setWillPauseWhenDucked(true), the system reports ducking to the listener
                // instead of lowering the volume itself.
                focusRequest = builder.setWillPauseWhenDucked(true)
                        .build();

                focusResult = audioManager.requestAudioFocus(focusRequest);
            } else {
                // 低版本的直接请求焦点
                focusResult = audioManager.requestAudioFocus(this, getFocusStream(), TtsAudioPlayer.getFocusStreamType());
            }

            return focusResult;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a transient loss stops playback, and only when listening during calls is off.
        // Permanent loss and duck notices are ignored here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && !listenDuringCall) {
            stop();
        }
    }

    private void abandonFocus() {
        // The guard makes onPlayEnd fire once per granted period, even though the idle path calls
        // this method repeatedly.
        if (!focusGranted) {
            return;
        }
        try {
            focusGranted = false;
            TtsStatisticsHelper.ttsPaused = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }

            // 通知监听器播放结束
            for (TTSPlayListener listener : listeners) {
                listener.onPlayEnd(text);
            }

            if (TbtRecordState.isRecording() || NaviCoreConfig.isTbtLogEnabled()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                AMapNaviCoreManager.recordTbtOptMsg(System.currentTimeMillis(), 5, 4, jsonObject.toString());
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "AliTTS", "abandonAudioFocus");
        }
    }

    private void releaseFocus() {
        this.abandonFocus();
    }

    /**
     * Synchronized on this like start's block, so clearing started here cannot interleave with
     * start's check and launch.
     */
    private synchronized boolean keepRunning() {
        if (!running) {
            started = false;
        }
        return running;
    }

    public void stop() {
        this.running = false;
        // AudioTrack.stop throws IllegalStateException on an uninitialized track, which is why the
        // state is checked first.
        if (track != null && track.getState() != AudioTrack.STATE_UNINITIALIZED) {
            track.stop();
        }

        audioQueue.clear();

        abandonFocus();

        // Wakes a worker blocked on the lock so that it sees running is false and exits.
        notifyLock();
    }

    /**
     * Static, so releasing the track here affects every instance, and the next PlayTask creates a
     * new music-stream track.
     */
    public static void releaseTrack() {
        if (track != null) {
            track.flush();
            track.release();
            track = null;
        }
    }

    /**
     * After this call, listeners must be added again before they receive start or end callbacks.
     */
    public void stopAndClear() {
        this.stop();
        releaseTrack();
        listeners.clear();
    }

    public void enqueue(byte[] pcmData) {
        this.audioQueue.add(pcmData);
        notifyLock();
    }

    /**
     * Only one PlayTask runs at a time; started is cleared when that task leaves its loop.
     */
    public void start() {
        // running is set before the task check, so a task still in its loop keeps going instead of
        // exiting.
        this.running = true;
        AudioTrack track = TtsAudioPlayer.getTrack();
        if (track != null && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            track.play();
        }
        synchronized (this) {
            // The check and set of started happen in one synchronized block, so two concurrent
            // start calls launch one task.
            if (!started) {
                ThreadHandle.getInstance().execute(new PlayTask());
                started = true;
            }
        }
        TtsStatisticsHelper.ttsPaused = true;


        if (TbtRecordState.isRecording() || NaviCoreConfig.isTbtLogEnabled()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 2);
                jsonObject.put("text", text);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            AMapNaviCoreManager.recordTbtOptMsg(System.currentTimeMillis(), 5, 4, jsonObject.toString());
        }

        for (TTSPlayListener listener : listeners) {
            listener.onPlayStart(text);
        }
    }

    public static AudioTrack getTrack() {
        return track;
    }

    public static void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void addListener(TTSPlayListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets one callback per event.
        if (listener != null) {
            if (!listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(TTSPlayListener listener) {
        listeners.remove(listener);
    }

    public static boolean isListenEnabled() {
        return listenDuringCall;
    }

    public void setListenDuringCall(boolean enabled) {
        // When context is null nothing changes, not even the static flag.
        if (this.context != null) {
            listenDuringCall = enabled;
            NaviSettings.setListenToVoiceDuringCall(this.context, enabled);
        }
    }

    public void setMusicVolumeMode(int volumeMode) {
        if (this.context != null) {
            musicVolumeMode = volumeMode;
            NaviSettings.setMusicVolumeMode(this.context, volumeMode);
        }
    }

}

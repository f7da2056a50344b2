/*
 * Speaks navigation prompts through a native speech-synthesis engine and TtsAudioPlayer, as a
 * process-wide singleton obtained from getInstance. start() creates the engine and initializes it
 * on a ThreadHandle worker; prompts from onGetNavigationText are synthesized only after that
 * succeeds, and earlier ones are dropped. Audio chunks from the engine callback go to the player,
 * and texts the engine rejects with 140001 wait in pendingTexts until initialization completes or
 * a synthesis ends. release() stops playback and sets the volatile released flag that the engine
 * callbacks and queued drains check, while start() on an initialized instance just clears that
 * flag again.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.TTSPlayListener;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviTtsManager extends SimpleNaviListener {

    public static NaviTtsManager instance;

    public Context context;

    public TtsAudioPlayer ttsPlayer;
    public NativeNui nativeNui;

    /**
     * Set on the worker thread once tts_initialize succeeds and the parameters are applied, and
     * read from the navigation callbacks.
     */
    public boolean initialized = false;
    public boolean playTtsEnabled = true;
    public volatile boolean released = false;
    /**
     * Read once from the tts_new_able preference at construction; when false, start() never
     * creates the engine.
     */
    public boolean ttsEnabled = true;

    /**
     * Queue of texts the engine rejected with 140001, stored in the same form that was passed to
     * startTts.
     */
    public LinkedBlockingQueue<String> pendingTexts = new LinkedBlockingQueue<>();

    public NaviTtsManager(Context context) {
        // Only the application context is kept, since the singleton outlives any caller.
        this.context = context.getApplicationContext();
        ttsPlayer = new TtsAudioPlayer(this.context);
        ttsEnabled = PrefUtils.getBoolean(context, "tts_new_able", true);
    }

    /**
     * Synchronized so concurrent first calls create a single instance; later calls ignore their
     * context argument.
     */
    public static synchronized NaviTtsManager getInstance(Context context) {
        if (instance == null) {
            instance = new NaviTtsManager(context);
        }
        return instance;
    }

    public final void start() {
        // An already initialized engine is reused after release(), and only the released flag is
        // cleared.
        if (initialized) {
            released = false;
            return;
        }
        if (ttsEnabled) {
            released = false;
            TtsStatisticsHelper.loadConfig(context);
            nativeNui = new NativeNui(Constants.ModeType.MODE_TTS);
            ThreadHandle.getInstance().execute(new ThreadTask() {
                @Override
                public final void runTask() {
                    initEngine();
                }
            });
        }
    }

    public final void enablePlayTts() {
        playTtsEnabled = true;
    }

    public final void disablePlayTts() {
        playTtsEnabled = false;
        stopTts();
    }

    /**
     * Keeps the engine and its initialized state; it stops the player, blocks further callback
     * work through released, and saves TtsStatisticsHelper.composeCount under tts_compose_count.
     */
    public final synchronized void release() {
        try {
            ttsPlayer.stopAndClear();
            released = true;

            PrefUtils.putInt(context, "tts_compose_count", TtsStatisticsHelper.composeCount);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean isAvailable() {
        // Reports TtsAudioPlayer's static listen-during-call flag, or false when there is no
        // player.
        return ttsPlayer != null ? TtsAudioPlayer.isListenDuringCall() : false;
    }

    public final void removePlayListener(TTSPlayListener listener) {
        ttsPlayer.removeListener(listener);
    }

    public final void addPlayListener(TTSPlayListener listener) {
        ttsPlayer.addListener(listener);
    }

    public final void setSilent(boolean silent) {
        if (ttsPlayer != null) {
            // The silent argument is passed on as the player's listen-during-call setting.
            ttsPlayer.setListenDuringCall(silent);
        }
    }

    public final void setVolumeLevel(int volume) {
        if (ttsPlayer != null) {
            ttsPlayer.setMusicVolumeMode(volume);
        }
    }

    /**
     * Arrival and the end of simulated navigation both run TtsStatisticsHelper.checkAndReport and
     * discard its result.
     */
    @Override
    public void onArriveDestination() {
        try {
            TtsStatisticsHelper.checkAndReport(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEndEmulatorNavi() {
        try {
            TtsStatisticsHelper.checkAndReport(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // While playback is disabled only type 4 texts are still spoken
        if (!playTtsEnabled && type != 4) {
            return;
        }

        // Type 5 speaks nothing; it cancels the engine task and stops the player.
        if (5 == type) {
            stopTts();
            return;
        }

        // Blank texts such as "  " are ignored.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }

        // Before initialization completes, prompts are dropped here rather than queued.
        if (initialized && nativeNui != null) {
            // When checkAndReport returns true the prompt is skipped, yet composeCount below still
            // counts it.
            if (!TtsStatisticsHelper.checkAndReport(context)) {
                // The player keeps the plain text, set before any SSML wrapping.
                ttsPlayer.text = text;
                // Wraps the text in SSML that fixes the reading of 少 to pinyin shao3, so 少走一公里
                // becomes <speak><phoneme alphabet="py" ph="shao3">少</phoneme>走一公里</speak>.
                if (text.contains("少走")) {
                    text = "<speak>" + text.replace("少走", "<phoneme alphabet=\"py\" ph=\"shao3\">少</phoneme>走") + "</speak>";
                }
                int result = nativeNui.startTts("1", "101", text);
                // A text rejected with 140001 is queued. Queued texts are replayed by the drain
                // posted once initialization succeeds and after each synthesis ends.
                if (result == 140001) {
                     pendingTexts.add(text);
                }
            }
            TtsStatisticsHelper.composeCount ++;
        }
    }

    private void initEngine() {
        try {
            String deviceId = DeviceInfo.getDeviceId(context);
            // Without a device id, initialization stops and initialized stays false, so all later
            // prompts are dropped.
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            String version = nativeNui.GetVersion();
            // Engine assets are copied only when the engine version differs from the stored
            // tts_version, and the version is saved only after a successful copy, so a failed copy
            // is retried on the next start.
            if (!TextUtils.equals(version, PrefUtils.getString(context, "tts_version", null))) {
                long start = System.currentTimeMillis();
                boolean suc = CommonUtils.copyAssetsData(context);
                if (suc) {
                    PrefUtils.putString(context, "tts_version", version);
                }
            }
            int result = nativeNui.tts_initialize(new INativeTtsCallback() {

                @Override
                public void onTtsEventCallback(TtsEvent ttsEvent, String task_id, int retCode) {
                    // A start event begins playback; each end event, unless released, sends at
                    // most one queued text back to the engine on the main thread, and a text
                    // rejected again with 140001 goes back into the queue.
                    if (ttsEvent == TtsEvent.TTS_EVENT_START) {
                        ttsPlayer.start();
                    } else if (ttsEvent == TtsEvent.TTS_EVENT_END && !released) {
                        final String next = pendingTexts.poll();
                        if (next != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!released && nativeNui.startTts("1", "101", next) == 140001) {
                                        pendingTexts.add(next);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onTtsDataCallback(String task_id, int retCode, byte[] data) {
                    // Empty chunks and chunks that arrive after release are discarded.
                    if (data != null && data.length > 0 && !released) {
                        ttsPlayer.enqueue(data);
                    }
                }

                @Override
                public void onTtsVolCallback(int i) {
                }
            }, buildRequestJson(deviceId), Constants.LogLevel.LOG_LEVEL_ERROR, false);

            if (result == 0) {
                if (released) {
                    return;
                }
                // PCM encoding is requested for the chunks the data callback hands to the player.
                nativeNui.setparamTts("debug_level", "4");
                nativeNui.setparamTts("mode_type", "0");
                nativeNui.setparamTts("volume", "2.6");
                nativeNui.setparamTts("encode_type", "pcm");

                initialized = true;

                // Speak the texts that arrived while the engine was still busy
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The drain locks NaviTtsManager.class, rechecks released, and empties the
                        // queue without looking at the startTts results.
                        synchronized (NaviTtsManager.class) {
                            if (released) {
                                return;
                            }
                            while (true) {
                                String text = pendingTexts.poll();
                                if (text == null) {
                                    break;
                                }
                                nativeNui.startTts("1", "101", text);
                            }
                        }
                    }
                });
            } else {
                String error = nativeNui.getparamTts("error_msg");
                StringBuilder sb = new StringBuilder();
                sb.append("tts create failed : 错误码：[ ").append(result).append(" ]");
                sb.append(", 错误信息:[ ").append(error).append(" ]");
                // For errors 140900 and 140902 the stored version is cleared, which forces the
                // assets to be copied again on the next start.
                if (140900 == result || 140902 == result) {
                    PrefUtils.putString(context, "tts_version", null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void stopTts() {
        // The engine task is cancelled only when an engine can exist, but the player is stopped in
        // every case.
        if (initialized && nativeNui != null) {
            nativeNui.cancelTts("");
        }
        ttsPlayer.stop();
    }

    // Builds the init parameters of the TTS engine for the given device id.
    private String buildRequestJson(String deviceId) {
        JSONObject object = new JSONObject();
        try {
            object.put("url", "wss://nls-gateway-inner.aliyuncs.com:443/ws/v1");
            // Several keys and values here are produced at run time by StringDecoder.decode and
            // TtsStatisticsHelper.decode rather than written as literal text.
            object.put(StringDecoder.decode("IYWtfaWQ="), TtsStatisticsHelper.decode(TtsStatisticsHelper.cachedAppKey));
            object.put(StringDecoder.decode("MYWtfc2VjcmV0"), TtsStatisticsHelper.decode(TtsStatisticsHelper.cachedAppSecret));
            object.put(StringDecoder.decode("MYXBwX2tleQ=="), StringDecoder.decode("MMWFkM2JmOGE="));
            object.put(StringDecoder.decode("Mc2RrX2NvZGU="), StringDecoder.decode("QbnVpX3Nka19pbmM="));
            object.put(StringDecoder.decode("IdG9rZW4="), StringDecoder.decode("SODY5NWE1NzI3NGEzNGY1NjljNDE5MmQyN2QyMjllZmU="));
            // targetHost is added only when TtsConfig.targetHostMode is 1.
            if (TtsConfig.targetHostMode == 1) {
                object.put("targetHost", TtsConfig.targetHost);
            }
            object.put("device_id", deviceId);
            object.put("workspace", CommonUtils.getModelPath(context));
            object.put("mode_type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}

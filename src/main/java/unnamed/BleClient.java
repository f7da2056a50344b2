/*
 * Wraps a Bluetooth LE connection to a device and turns each high-level request into a command
 * frame built by CommandBuilder and sent through BleConnector, with the caller's ResponseCallback
 * receiving the reply. Instances come from Builder.build, which creates the client, then attaches
 * a BleConnector, the gattCallback, a CommandBuilder seeded with the token, and an adapter-state
 * receiver. The client holds no dedicated connection state of its own: gattCallback forwards
 * connection events to bleStateListener, polls RSSI on a background HandlerThread and requests the
 * configured MTU once the device is ready. Large custom payloads go through setCustom, which
 * announces the length and then streams 20-byte packets one at a time from a worker thread,
 * parking it until each packet is acknowledged or a 1-second retry timer fires, and finishes with
 * a CRC frame.
 */
package unnamed;
import android.util.SparseArray;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.xiaoantech.sdk.ble.ble.BluetoothStateReceiver;
import com.xiaoantech.sdk.ble.model.BleError;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class BleClient implements BleApi {
    /**
     * Static and volatile, so every instance and thread sees the latest token passed to
     * updateToken; Builder reads it as its default token, so clients built after an update start
     * with that token.
     */
    public static volatile byte[] sharedToken = new byte[]{};
    public static final UUID defaultServiceUuid = UUID.fromString("");
    public static final UUID defaultTxUuid = UUID.fromString("");
    public static final UUID defaultRxUuid = UUID.fromString("");
    public Long broadcastPartialNumber;
    /**
     * Delay in milliseconds between RSSI reads, used as the postDelayed delay; a value of zero or
     * below turns polling off in gattCallback.
     */
    public int readRssiInterval = 0;
    public UUID serviceUuid;
    public UUID txUuid;
    public UUID rxUuid;
    public final Context context;
    public BleStateListener bleStateListener = null;
    public ScanResultCallback scanResultCallback = null;
    /**
     * Token handed to CommandBuilder by Builder.build; updateToken keeps this field, sharedToken
     * and cmdBuilder in step.
     */
    public byte[] token;
    public BleConnector connector;
    public CommandBuilder cmdBuilder;
    /**
     * Requested from the connector in onDeviceReady only when it is 23 or more.
     */
    public int mtu = 23;
    public boolean logEnabled = true;
    public BluetoothStateReceiver stateReceiver;
    /**
     * Created on the HandlerThread started in the constructor once its looper is prepared, so it
     * stays null for a short time after construction; every use checks for null. It only carries
     * RSSI polling, so removeCallbacksAndMessages(null) cancels all pending reads.
     */
    public Handler workHandler;
    /**
     * packIndex, sendSuccess and sendThread are shared between the sendInPackets worker thread,
     * the connector's response callback and RetryTask running on the main looper.
     */
    public AtomicInteger packIndex;
    public volatile boolean sendSuccess;
    public Thread sendThread;
    /**
     * Created lazily on the main looper by sendInPackets; it hosts the RetryTask timers, so
     * clearing it cancels every pending retry.
     */
    public Handler mainHandler;

    /**
     * Readable names of the Bluetooth adapter states.
     */
    public static SparseArray<String> stateNames = new SparseArray<>();

    static {
        stateNames.append(BluetoothAdapter.STATE_OFF, "Adapter is off");
        stateNames.append(BluetoothAdapter.STATE_TURNING_ON, "Adapter is opening");
        stateNames.append(BluetoothAdapter.STATE_ON, "Adapter is on");
        stateNames.append(BluetoothAdapter.STATE_TURNING_OFF, "Adapter is closing");
        stateNames.append(14, "LE mode is on");
        stateNames.append(15, "LE mode");
        stateNames.append(16, "LE mode is off");
    }

    /**
     * Registered on the connector by Builder.build; it forwards connect, disconnect, ready, error
     * and RSSI events to bleStateListener and drives RSSI polling and the MTU request.
     */
    public GattCallback gattCallback = new GattCallback() {

        @Override
        public void onDeviceConnecting(final BluetoothDevice device) {

        }

        @Override
        public void onDeviceConnected(final BluetoothGatt gatt, final BluetoothDevice device) {
            // Starts polling on connect by clearing any earlier scheduled read and issuing the
            // first read directly; onReadRemoteRssi then schedules each following read.
            if(readRssiInterval >0 && null != gatt){
                if (null != workHandler) {
                    workHandler.removeCallbacksAndMessages(null);
                }
                gatt.readRemoteRssi();
            }
            if (bleStateListener != null) {
                bleStateListener.onConnect(device);
            }
        }

        @Override
        public void onDeviceDisconnecting(final BluetoothDevice device) {
        }

        @Override
        public void onDeviceDisconnected(final BluetoothGatt gatt, final BluetoothDevice device) {
            if (bleStateListener != null) {
                bleStateListener.onDisConnect(device);
            }
            // Clearing the work queue here stops the chain of RSSI reads set up in
            // onReadRemoteRssi.
            if (workHandler != null) {
                //断开连接就停止读信号强度
                workHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onDeviceReady(final BluetoothDevice device) {
            // With the Builder default of 23 this request is always made; a smaller configured
            // value skips it.
            if(mtu >= 23){
                requestMtu(mtu);
            }
            if (bleStateListener != null) {
                bleStateListener.onDeviceReady(device);
            }
        }

        @Override
        public void onDeviceNotSupported(final BluetoothDevice device) {

        }

        @Override
        public void onLinklossOccur(final BluetoothDevice device) {

        }

        @Override
        public void onServicesDiscovered(final BluetoothDevice device, final boolean optionalServicesFound) {

        }

        @Override
        public void onError(final BluetoothDevice device, final String message, final int errorCode) {
            if (bleStateListener != null) {
                bleStateListener.onError(device, message, errorCode);
            }
        }

        @Override
        public boolean shouldEnableBatteryLevelNotifications(final BluetoothDevice device) {
            return false;
        }

        @Override
        public void onBatteryValueReceived(final BluetoothDevice device, final int batteryLevel) {
        }

        @Override
        public void onBonded(final BluetoothDevice device) {

        }

        @Override
        public void onBondingRequired(final BluetoothDevice device) {

        }

        // Each result is reported, then the next read is posted readRssiInterval ms later;
        // removing callbacks first leaves at most one pending read. For an interval of 2000 the
        // listener gets a value roughly every two seconds plus the read time, until disconnect or
        // onDestroy clears the queue.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi,int status) {
            if(bleStateListener != null){
                bleStateListener.onReadRemoteRssi(rssi);
            }
            if(null != workHandler && readRssiInterval > 0){
                workHandler.removeCallbacksAndMessages(null);
                workHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gatt.readRemoteRssi();
                    }
                },readRssiInterval);
            }
        }
    };

    public void setBleStateChangeListener(BleStateListener listener){
        this.bleStateListener = listener;
    }

    public void setScanResultCallback(ScanResultCallback scanResultCallback) {
        this.scanResultCallback = scanResultCallback;
    }

    public boolean isLogEnable() {
        return logEnabled;
    }

    @Override
    public boolean isBluetoothAdapterOn() {
       // Relies on connector having been set by Builder.build.
       return connector.isBluetoothStateOn();
    }

    @Override
    public void updateToken(byte[] token) {
        // Also overwrites the static sharedToken, so the change reaches Builders created
        // afterwards, not only this client.
        this.sharedToken = token;
        this.token = token;
        if (null != cmdBuilder) {
            cmdBuilder.updateToken(token);
        }
    }

    @Override
    public void updateToken(int token) {
        // ByteBuffer's default order is big-endian, so 0x01020304 becomes {1, 2, 3, 4}; the same
        // conversion is used by Builder.setToken(int).
        final byte[] newToken = ByteBuffer.allocate(4).putInt(token).array();
        this.sharedToken = newToken;
        this.token = newToken;
        if (null != cmdBuilder) {
            cmdBuilder.updateToken(newToken);
        }
    }

    public void checkBluetoothAdapterAndScan() {
        if (null != connector) {
            connector.checkBluetoothAdapter(true);
        }
    }

    public int getState() {
        return connector.getConnectionState();
    }

    /**
     * Returns false when no connector is attached instead of throwing.
     */
    public final boolean requestMtu(int mtu) {
        return null != connector && connector.requestMtu(mtu);
    }

    public void connect(String address) {
        connector.connect(address);
    }

    /**
     * Synchronized only while starting the worker; the sending itself runs on sendThread. Data is
     * cut into 20-byte chunks, each prefixed with its index byte and sent as its own frame,
     * waiting for an acknowledgement before the next one. For 45 bytes, ceil(45/20) = 3 packets
     * cover [0,20), [20,40) and [40,45), giving payloads of 21, 21 and 6 bytes.
     */
    public final synchronized void sendInPackets(byte[] data, ResponseCallback callback) {
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Resets retry counts and progress left over from an earlier transfer.
        retryCounts.clear();
        sendSuccess = false;
        if (null == packIndex) {
            packIndex = new AtomicInteger(0);
        }
        packIndex.set(0);
        sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int msgLength = data.length;
                // Empty data yields zero packets, so the loop is skipped, sendSuccess stays false
                // and the caller gets ERR_UNKNOWN.
                int totalPackCount = (int) Math.ceil((double) msgLength / 20);
                while (packIndex.get() < totalPackCount) {
                    // The interrupt flag is set by a failed response or by RetryTask after the
                    // retry limit; this check turns it into a failed transfer and cancels pending
                    // retry timers.
                    if (sendThread.isInterrupted() && null != mainHandler) {
                        mainHandler.removeCallbacksAndMessages(null);
                        sendSuccess = false;
                        break;
                    }
                    int start = packIndex.get() * 20;
                    int end = Math.min(start + 20, msgLength);
                    byte[] role = new byte[]{(byte) packIndex.get()};
                    byte[] tempMsg = Arrays.copyOfRange(data, start, end);
                    byte[] content = ByteUtils.concatBytes(role, tempMsg);
                    // one packet of the custom data
                    byte[] wpcmd = cmdBuilder.buildCmd((byte) -120, content);
                    // A reply with code 0 advances packIndex only when its packid matches the
                    // packet in flight, so a stale or mismatched reply leaves the index unchanged
                    // and the same packet is sent again on the next pass; a non-zero code
                    // interrupts the sender.
                    connector.send(wpcmd, new ResponseCallback() {
                        @Override
                        public void onResponse(BleResponse t) {
                            if (t.code == 0) {
                                try {
                                    // The reply data is parsed as a JSON object and its "packid"
                                    // value is read as an Integer.
                                    int packId = (Integer) new JSONObject(t.data).opt("packid");
                                    if (packIndex.get() == packId) {
                                        packIndex.incrementAndGet();//每成功接收一包，自动进入下一包发送处理
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                sendSuccess = true;
                            } else {
                                sendSuccess = false;
                                sendThread.interrupt();
                            }
                            // Wakes the sender only when it is parked, and cancels its retry timer
                            // first so that timer cannot also count a retry for the packet just
                            // answered.
                            if (sendThread.getState() == Thread.State.WAITING) {
                                mainHandler.removeCallbacksAndMessages(null);//取消当前任务
                                LockSupport.unpark(sendThread);//唤起并激活线程
                            }
                        }
                    });
                    // Arms a 1-second retry timer for the current index, then parks; the sender
                    // continues when either the reply callback or RetryTask unparks it. The loop
                    // then sends the next packet if the index moved, or the same packet again if
                    // it did not.
                    mainHandler.postDelayed(new RetryTask(packIndex.get(), sendThread), 1000);
                    LockSupport.park(sendThread);
                }
                // After the last acknowledged packet, a closing frame carries the CRC16-XMODEM of
                // the whole data as two bytes, and its reply is passed straight to the caller.
                if (sendSuccess) {
                    mainHandler.removeCallbacksAndMessages(null);//取消重试任务
                    int crc16 = CrcUtils.CRC16_XMODEM(data);
                    byte[] crc16_xModem = ByteUtils.unsignedShortToByte2(crc16);
                    // end of the custom data, carries its CRC
                    byte[] command = cmdBuilder.buildCmd((byte) -103, crc16_xModem);
                    connector.send(command, new ResponseCallback() {
                        @Override
                        public void onResponse(BleResponse t) {
                            callback.onResponse(t);
                        }
                    });
                } else {
                    // Reached on interruption or when no packet was acknowledged.
                    callback.onResponse(new BleResponse(BleError.ERR_UNKNOWN));
                }
            }
        });
        sendThread.start();
    }

    /**
     * Timeout counts per packet index, cleared at the start of each sendInPackets call.
     */
    public final SparseIntArray retryCounts = new SparseIntArray();

    /**
     * Runs on the main looper one second after a packet is sent, and acts only if the sender is
     * still parked, meaning no reply has arrived. For one packet the counts go 0 to 1, 1 to 2, 2
     * to 3, each time unparking so the packet is resent; the fourth timeout finds 3 and
     * interrupts, and the unpark then lets the loop see the interrupt and give up.
     */
    public class RetryTask implements Runnable {
        public final int packId;
        public final Thread thread;

        public RetryTask(int packId, Thread thread) {
            this.packId = packId;
            this.thread = thread;
        }

        @Override
        public void run() {
            if (thread.getState() == Thread.State.WAITING) {//等待状态
                int currentCount = retryCounts.get(packId);
                if (currentCount == 0) {
                    retryCounts.put(packId, 1);
                } else if (currentCount >= 3) {//重试3次
                    sendThread.interrupt();
                } else {
                    retryCounts.put(packId, currentCount + 1);
                }
                LockSupport.unpark(thread);
            }
        }
    }

    /**
     * Forwards the raw adapter state int; stateNames can turn it into text.
     */
    public void onBleAdapterStateChanged(int state) {
        if (bleStateListener != null) {
            bleStateListener.onBleAdapterStateChanged(state);
        }
    }

    /**
     * Treats the shutdown as manual by default.
     */
    public void onDestroy() {
        onDestroy(true);
    }

    /**
     * @param manualClose 是否手动关闭蓝牙
     */
    public void onDestroy(boolean manualClose) {
        // Tears down in order: the connector first, then the RSSI work queue and its looper, which
        // also ends the HandlerThread, then the adapter receiver, unregistered from the
        // application context it was registered on.
        connector.onDestroy(manualClose);
        if (null != workHandler) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler.getLooper().quit();
        }
        if (null != stateReceiver && null != context) {
            context.getApplicationContext().unregisterReceiver(stateReceiver);
        }
    }

    /**
     * Stores configuration only; connector and cmdBuilder are assigned afterwards by
     * Builder.build, and the methods that use them rely on that.
     */
    public BleClient(Context context, int readRssiInterval, byte[] token, long broadcastPartialNumber, UUID serviceUuid, UUID txUuid, UUID rxUuid, BleStateListener bleStateListener, ScanResultCallback scanResultCallback, int mtu, boolean logEnable) {
        this.context = context;
        this.readRssiInterval = readRssiInterval;
        this.token = token;
        this.broadcastPartialNumber = broadcastPartialNumber;
        this.serviceUuid = serviceUuid;
        this.txUuid = txUuid;
        this.rxUuid = rxUuid;
        this.bleStateListener = bleStateListener;
        this.scanResultCallback = scanResultCallback;
        this.logEnabled = logEnable;
        this.mtu = mtu;
        // Each client starts its own HandlerThread; workHandler is assigned on that thread once
        // its looper is ready.
        new HandlerThread("") {
            @Override
            public void onLooperPrepared() {
                workHandler = new Handler(getLooper());
            }
        }.start();
    }

    @Override
    public void connectToIMEI(String IMIE) {
        connector.connectToIMEI(IMIE);
    }

    @Override
    public void connectToIMEI(String IMIE, boolean needToPair) {
        connector.connectToIMEI(IMIE, needToPair);
    }

    @Override
    public void stopScan() {
        connector.stopScan();
    }

    @Override
    public void restart(ResponseCallback callback) {
        // Each command method follows the same pattern: cmdBuilder.buildCmd frames a command code
        // with a payload and optional extra bytes, and the connector sends the frame and delivers
        // the reply to the caller's callback.
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 38, new byte[]{});
        connector.send(wpcmd, callback);
    }

    @Override
    public void getStatus(ResponseCallback callback) {
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 33, new byte[]{});
        connector.send(wpcmd, callback);
    }

    @Override
    public void setDefend(boolean status, CommandParams perms, ResponseCallback callback) {
        // When perms is null, null is passed as the extra content to buildCmd.
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] message = cmdBuilder.buildCmd((byte) 32, new byte[]{}, content);
        connector.send(message, callback);
    }

    @Override
    public void setDefend(boolean enable, ResponseCallback callback) {
        byte[] message = cmdBuilder.buildCmd((byte) 32, new byte[]{});
        connector.send(message, callback);
    }

    @Override
    public void setCustom(byte[] data, final ResponseCallback callback) {
        // The payload length is sent first as a two-byte unsigned value; for 300 bytes the value
        // 300 is encoded.
        byte[] byteLength = ByteUtils.unsignedShortToByte2(data.length);
        byte[] setCustomCmd = cmdBuilder.buildCmd((byte) 119, byteLength);
        connector.send(setCustomCmd, new ResponseCallback() {
            @Override
            public void onResponse(BleResponse t) {
                // Only an accepted length announcement starts the packet transfer; any other reply
                // goes straight back to the caller and nothing more is sent.
                if (t.code == 0) {
                    sendInPackets(data, callback);
                } else {
                    callback.onResponse(t);
                }
            }
        });
    }

    @Override
    public void findCar(ResponseCallback callback) {
        // Passes 20 as the extra byte; the overload below lets the caller choose it, truncated to
        // a byte.
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 40, new byte[]{}, (byte) 20);
        connector.send(wpcmd, callback);
    }

    @Override
    public void findCar(int defaultTime, ResponseCallback callback) {
        byte[] cmd = cmdBuilder.buildCmd((byte) 40, new byte[]{}, (byte) defaultTime);
        connector.send(cmd, callback);
    }

    @Override
    public void setSaddle(boolean status, CommandParams perms, ResponseCallback callback) {
        // The flag is inverted on the wire: true sends 0x00 and false sends 0x01; both setSaddle
        // overloads and both setBackWheel overloads use this mapping.
        byte accessible = !status ? (byte) 0x01 : (byte) 0x00;
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] bytes = cmdBuilder.buildCmd((byte) 36, new byte[]{accessible}, content);
        connector.send(bytes, callback);
    }

    @Override
    public void setSaddle(boolean isOpen, ResponseCallback callback) {
        byte accessible = !isOpen ? (byte) 0x01 : (byte) 0x00;
        byte[] bytes = cmdBuilder.buildCmd((byte) 36, new byte[]{accessible});
        connector.send(bytes, callback);
    }

    @Override
    public void setBackWheel(boolean status, CommandParams perms, ResponseCallback callback) {
        byte accessible = !status ? (byte) 0x01 : (byte) 0x00;
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] bytes = cmdBuilder.buildCmd((byte) 37, new byte[]{accessible}, content);
        connector.send(bytes, callback);
    }

    @Override
    public void setBackWheel(boolean isOpen, ResponseCallback callback) {
        byte accessible = !isOpen ? (byte) 0x01 : (byte) 0x00;
        byte[] bytes = cmdBuilder.buildCmd((byte) 37, new byte[]{accessible});
        connector.send(bytes, callback);
    }

    @Override
    public void getDetailInfo(ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 65, new byte[]{});
        connector.send(bytes, callback);
    }


    @Override
    public void playSound(int type, ResponseCallback callback) {
        // The type is truncated to one byte; the three-argument overload also adds exCmdPara as an
        // extra byte.
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 40, new byte[]{(byte) type});
        connector.send(wpcmd, callback);

    }

    @Override
    public void playSound(int type, int exCmdPara, ResponseCallback callback) {
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 40, new byte[]{(byte) type}, (byte) exCmdPara);
        connector.send(wpcmd, callback);

    }

    /**
     * @param apn apn
     * @param usr 用户名
     * @param pwd 密码
     */

    @Override
    public void setApn(String apn, String usr, String pwd, ResponseCallback callback) {
        // Joins the three values with commas, so ("cmnet", "u", "p") is sent as the bytes of
        // "cmnet,u,p" in the platform default charset.
        String arg = TextUtils.join(",", Arrays.asList(apn, usr, pwd));
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 62, TextUtils.isEmpty(arg) ? new byte[]{} : arg.getBytes());
        connector.send(wpcmd, callback);
    }

    /**
     * @param addr 服务器地址
     */
    @Override
    public void setServer(String addr, ResponseCallback callback) {
        // Sends the address bytes in the platform default charset; a null address throws before
        // anything is sent.
        byte[] wpcmd = cmdBuilder.buildCmd((byte) 34, addr.getBytes());
        connector.send(wpcmd, callback);
    }

    @Override
    public void setAcc(boolean restart, CommandParams perms, ResponseCallback callback) {
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] bytes = cmdBuilder.buildCmd((byte) 39, new byte[]{}, content);
        connector.send(bytes, callback);
    }

    @Override
    public void setAcc(boolean restart, ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 39, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public void setPowerMode(int mode, ResponseCallback callback) {
        byte[] cmd = cmdBuilder.buildCmd((byte) 83, new byte[]{(byte) mode});
        connector.send(cmd, callback);
    }

    @Override
    public void WireLock(ResponseCallback callback) {
        byte[] cmd = cmdBuilder.buildCmd((byte) 72, new byte[]{});
        connector.send(cmd, callback);
    }

    @Override
    public void WireUnlock(ResponseCallback callback) {
        byte[] cmd = cmdBuilder.buildCmd((byte) 71, new byte[]{});
        connector.send(cmd, callback);
    }

    @Override
    public void setStoreModel(boolean open, ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 64, new byte[]{});
        connector.send(bytes, callback);

    }
    @Override
    public void shutdown(ResponseCallback callback){
        byte[] bytes = cmdBuilder.buildCmd((byte) 48, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public void stalled(ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 45, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public void getLasttBeaconInfo(ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 66, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public void getSwitchInfo(ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 42, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public boolean disConnect() {
        return connector.disconnect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != connector) {
            connector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null context is ignored; an existing receiver is reused, and it is registered on the
     * application context for adapter state changes so it is not bound to an activity's lifetime.
     */
    public final void registerStateReceiver(Context context) {
        if (null == context) {
            return;
        }
        if (null == stateReceiver) {
            stateReceiver = new BluetoothStateReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.getApplicationContext().registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public void getDetailInfoV2(ResponseCallback callback) {
        byte[] bytes = cmdBuilder.buildCmd((byte) 73, new byte[]{});
        connector.send(bytes, callback);
    }

    @Override
    public void startHelemt(CommandParams perms, ResponseCallback callback) {
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] tmp = cmdBuilder.buildCmd((byte) 67, new byte[]{}, content);
        connector.send(tmp, callback);
    }

    public void controlHelmet(boolean on, int cnt, int interval, boolean turn, boolean stop, ResponseCallback callback) {
        byte[] tmp = cmdBuilder.buildCmd((byte) 104, new byte[]{});
        connector.send(tmp, callback);
    }

    @Override
    public void getGPSInfo(ResponseCallback callback) {
        byte[] tmp = cmdBuilder.buildCmd((byte) 50, new byte[]{});
        connector.send(tmp, callback);
    }

    @Override
    public void getRFIDState(ResponseCallback callback) {
        byte[] tmp = cmdBuilder.buildCmd((byte) 75, new byte[]{});
        connector.send(tmp, callback);
    }

    @Override
    public void tBeaconDefend(boolean on, CommandParams perms, ResponseCallback callback) {
        byte[] content = perms != null ? perms.toByteArray() : null;
        byte[] tmp = cmdBuilder.buildCmd((byte) 68, new byte[]{}, content);
        connector.send(tmp, callback);
    }

    @Override
    public void unlock(boolean on, int lockUnlockType, int BLEPermission, ResponseCallback callback) {
        // Both values are truncated to bytes and passed as extra bytes after an empty payload,
        // while the other unlock overload puts its three bytes inside the payload itself.
        byte paramOne = (byte) lockUnlockType;
        byte paramTwo = (byte) BLEPermission;
        byte[] tmp = cmdBuilder.buildCmd((byte) 74, new byte[]{}, paramOne, paramTwo);
        connector.send(tmp, callback);
    }

    public void unlock(int lockUnlockType, int BLEPermission, int BLEOperationType, ResponseCallback callback) {
        byte paramOne = (byte) lockUnlockType;
        byte paramTwo = (byte) BLEPermission;
        byte paramThree = (byte) BLEOperationType;
        byte[] tmp = cmdBuilder.buildCmd((byte) 74, new byte[]{paramOne, paramTwo, paramThree});
        connector.send(tmp, callback);
    }

    /**
     * Collects configuration and assembles a fully wired client; the Context is held weakly so a
     * Builder kept around does not keep an Activity alive.
     */
    public static final class Builder {

        public final WeakReference<Context> context;
        public BleStateListener bleStateListener = null;
        /**
         * Copied from sharedToken when the Builder is created, so a later updateToken does not
         * change an existing Builder.
         */
        public byte[] token = sharedToken;
        /**
         * Default passed to the client when setBroadCastPartialNumber is not called.
         */
        public Long broadcastPartialNumber = 0x5841L;
        public UUID serviceUuid = defaultServiceUuid;
        public UUID txUuid = defaultTxUuid;
        public UUID rxUuid = defaultRxUuid;
        public boolean logEnabled = false;
        public ScanResultCallback scanResultCallback = null;
        public int readRssiInterval = 0 ;//read rssi  interval. if <=0 ,do not read
        public int mtu = 23;


        public Builder(Context context) {
            this.context = new WeakReference<Context>(context);
        }

        //外部暗号，可以不设置
        public Builder setToken(int token) {
            this.token = ByteBuffer.allocate(4).putInt(token).array();
            return this;
        }

        public Builder setToken(byte[] token) {
            this.token = token;
            return this;
        }

        public Builder setSerialPortServiceUUid(UUID serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public Builder setSerialPortTxCharacteristicUUid(UUID txUuid) {
            this.txUuid = txUuid;
            return this;
        }

        public Builder setSerialPortRxCharacteristicUUid(UUID rxUuid) {
            this.rxUuid = rxUuid;
            return this;
        }

        public Builder setBleStateChangeListener(BleStateListener bleStateListener) {
            this.bleStateListener = bleStateListener;
            return this;
        }

        public Builder setScanResultCallback(ScanResultCallback scanResultCallback) {
            this.scanResultCallback = scanResultCallback;
            return this;
        }

        public Builder setBleMtu(int mtu) {
            this.mtu = mtu;
            return this;
        }
        public Builder setReadRssiInterval(int interval){
            this.readRssiInterval = interval;
            return this;
        }

        public Builder setBroadCastPartialNumber(long broadcastPartialNumber) {
            this.broadcastPartialNumber = broadcastPartialNumber;
            return this;
        }

        /**
         * Returns null when the Context has already been collected. Otherwise the order matters:
         * the connector needs the client, the gatt callbacks must be set before any connection,
         * and cmdBuilder takes the client's token, which the command methods need.
         */
        public BleClient build() {
            Context context = this.context.get();
            if (null != context) {
                BleClient client = new BleClient(context,readRssiInterval, this.token, broadcastPartialNumber, this.serviceUuid, this.txUuid, this.rxUuid, this.bleStateListener, this.scanResultCallback, this.mtu, this.logEnabled);
                client.connector = new BleConnector(context, client);
                client.connector.setGattCallbacks(client.gattCallback);
                client.cmdBuilder = new CommandBuilder(client.token);
                client.registerStateReceiver(context);
                return client;
            }
            return null;
        }
    }

}

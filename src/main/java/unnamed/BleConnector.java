/*
 * Connects to a BLE device chosen by imei or MAC address, sends commands to it and pairs each
 * command with the reply that comes back. The scan only reports devices advertising a service UUID
 * taken from BleClient, and a matching scan result leads to connect. ImeiGattCallback then binds
 * the write and notify characteristics and enables notifications. send writes a command and hands
 * a ResponseWaiter to the executor, which takes the next entry from receiveQueue. Notification
 * handling fills that queue and reassembles multi-packet replies in lastResponse, and the queue is
 * cleared on disconnect, device ready and device disconnected so old replies are not paired with
 * later commands.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.xiaoantech.sdk.ble.ble.BleManager;
import com.xiaoantech.sdk.ble.ble.Request;
import com.xiaoantech.sdk.ble.model.BleError;
import com.xiaoantech.sdk.ble.scanner.ScanFilter;
import com.xiaoantech.sdk.ble.scanner.ScanResult;
import com.xiaoantech.sdk.ble.scanner.ScanSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BleConnector extends BleManager<GattCallback> {
    /**
     * Target compared against every scan result in onScanResult, so connectToIMEI stores it before
     * scanning starts.
     */
    public String imei = "";
    /**
     * When true the scan stops once a matching device is found; when false scanning goes on after
     * connect is called.
     */
    public boolean autoConnect=true;
    /**
     * Payload collected from 0xBB packets since the last 0xAA packet; it is reassigned, not
     * changed in place, on each packet.
     */
    public volatile byte[] lastResponse;
    /**
     * Replies waiting for a ResponseWaiter; with capacity 10, put in the notification callbacks
     * blocks once ten replies are unread.
     */
    public ArrayBlockingQueue<byte[]> receiveQueue = new ArrayBlockingQueue<>(10);
    public ExecutorService executor = Executors.newCachedThreadPool();
    public BleClient config;
    public BluetoothGattCharacteristic writeCharacteristic , notifyCharacteristic;
    public ScanListener scanCallback;
    public Context context;
    /**
     * Status from the latest 0xAA packet (a short read starting at byte 1) or 0xBB packet (byte 2
     * read unsigned).
     */
    public volatile int statusCode;
    public BleManager<GattCallback>.d gattCallback;

    public BleConnector(Context context, BleClient config) {
        super(context);
        new Handler(Looper.getMainLooper());
        lastResponse = new byte[0];
        gattCallback = new ImeiGattCallback();
        scanCallback = new ScanListener(){

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // Every scan result goes to the caller before matching, including results for
                // other devices.
                if (config.scanResultCallback != null) {
                    config.scanResultCallback.onResult(result);
                }
                // Stays empty when there is no scan record, so only the address comparison can
                // then match.
                String imei12="";
                if (result.getScanRecord()!=null) {
                    imei12 = ByteUtils.parseFromBytes(result.getScanRecord().getBytes(), result.getDevice().getName());
                }
                // A device matches if its address equals the one ByteUtils derives from imei, or
                // if the 12-character value parsed from its advertisement is the tail of imei.
                if (ByteUtils.convertImeiToAddr(imei).equals(result.getDevice().getAddress()) || (!TextUtils.isEmpty(imei12) && imei12.length()==12 && imei.endsWith(imei12))) {
                    connect(result.getDevice());
                    if (autoConnect) {
                        BleScanner bleScanner = BleScanner.getScanner();
                        if (bleScanner != null) {
                            bleScanner.stopScan(scanCallback);
                        }
                    }
                }
            }
        };
        this.context = context;
        this.config = config;
        // A logger is attached only when logging is enabled in config.
        if (config.logEnabled) {
            LogSession logSession = LogSession.newSession(context.getApplicationContext(), null, "blemanager : ", "blemanager : ");
            setLogger(logSession);
        }
    }

    public void connect(String mac) {
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    }

    /**
     * Uses autoConnect = true, so scanning stops at the first matching device.
     */
    public void connectToIMEI(String imei) {
        connectToIMEI(imei, true);
    }

    @Override
    public boolean disconnect() {
        // Pending replies are dropped so they cannot be handed to waiters after a reconnect.
        if (receiveQueue.size() > 0) {
            receiveQueue.clear();
        }
        return super.disconnect();
    }

    @Override
    public BleManager<GattCallback>.d getGattCallback() {
        return gattCallback;
    }

    /**
     * When Bluetooth is off, asks the user to turn it on, which needs context to be an Activity.
     * Request code 20019 is used when isConnect is true and 20018 otherwise, and only 20019
     * restarts scanning in onActivityResult. When Bluetooth is on, scanning starts at once; with
     * no adapter nothing happens.
     */
    public void checkBluetoothAdapter(boolean isConnect) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) context).startActivityForResult(enableBtIntent, isConnect ? 20019 : 20018);
            } else {
                startScanning();
            }
        }
    }

    public boolean isBluetoothStateOn() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
    }

    /**
     * The hosting Activity forwards its results here; only the connect request code restarts
     * scanning.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20019) {
            startScanning();
        }
    }

    public void onDestroy() {
        onDestroy(true);
    }

    public void send(byte[] data) {
        send(data, null);
    }

    public void stopScan() {
        BleScanner sScanner = BleScanner.getScanner();
        if (sScanner != null) {
            sScanner.stopScan(scanCallback);
        }
    }

    /**
     * Scans in low-latency mode without hardware batching, reporting only devices that advertise
     * the service UUID UuidUtils builds from config.broadcastPartialNumber; results go to
     * scanCallback.
     */
    public final void startScanning() {
        BleScanner sScanner = BleScanner.getScanner();
        ScanSettings settings = new ScanSettings.a()
                .setLegacy(false)
                .setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.a builder = new ScanFilter.a();
        ParcelUuid uuid = new ParcelUuid(UuidUtils.toUuid(config.broadcastPartialNumber));
        builder.setServiceUuid(uuid);
        filters.add(builder.build());
        sScanner.startScan(filters, settings, scanCallback);
    }

    /**
     * Stores the target and then starts either scanning or the enable-Bluetooth request; the
     * device is matched later in scanCallback.onScanResult.
     */
    public void connectToIMEI(String imei, boolean autoConnect) {
        this.imei = imei;
        this.checkBluetoothAdapter(true);
        this.autoConnect = autoConnect;
    }

    /**
     * The scan stops only when closeConnect is true, but close and executor shutdown always
     * happen. shutdownNow interrupts waiting ResponseWaiters, which then report ERR_UNKNOWN. The
     * executor is not recreated, so the instance cannot send afterwards.
     */
    public void onDestroy(boolean closeConnect) {
        if (closeConnect) {
            stopScan();
        }
        close();
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Fails at once with ERR_UNKNOWN while no write characteristic is bound, that is before
     * service discovery or after a disconnect. data must be non-empty because its first byte
     * becomes the header the reply has to start with.
     */
    public void send(final byte[] data, ResponseCallback callback) {
        if (writeCharacteristic == null) {
            if (callback != null) {
                callback.onResponse(new BleResponse(BleError.ERR_UNKNOWN));
            }
            return;
        }

        if (config.logEnabled) {
            Arrays.toString(data);
        }
        writeCharacteristic(writeCharacteristic, data);
        // The write is issued before the waiter starts, and the waiter, not this method, calls the
        // callback on an executor thread.
        executor.submit(new ResponseWaiter(data[0], callback));
    }

    /**
     * Takes one reply from receiveQueue for each sent command and passes it to the callback.
     */
    public class ResponseWaiter implements Runnable {
        public byte expectedHeader;
        public ResponseCallback callback;

        public ResponseWaiter(byte expectedHeader, ResponseCallback callback) {
            this.expectedHeader = expectedHeader;
            this.callback = callback;
        }

        @Override
        public void run() {
            // With no callback the reply is still taken and dropped, so the next waiter gets its
            // own reply.
            if (callback == null) {
                try {
                    receiveQueue.poll(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Waits up to 10 seconds; poll returns null when the time runs out.
                    byte[] response = receiveQueue.poll(10, TimeUnit.SECONDS);
                    boolean logEnabled = config.logEnabled;
                    String log = Arrays.toString(response) + "\n size=" + (response == null ? 0 : response.length);
                    // A reply is accepted only if its first byte equals the command's first byte.
                    // A missing, empty or mismatched reply is reported as ERR_TIMEOUT, and a
                    // mismatched reply is still consumed. For example a command starting with 0x99
                    // matches the 0x99 0xDD reply built from a verified multi-packet transfer.
                    if (response != null && response.length > 0 && response[0] == expectedHeader) {
                        callback.onResponse(new BleResponse(response));
                    } else {
                        callback.onResponse(new BleResponse(BleError.ERR_TIMEOUT));
                    }
                } catch (InterruptedException e) {
                    // Interruption, as from shutdownNow in onDestroy, ends the wait early.
                    callback.onResponse(new BleResponse(BleError.ERR_UNKNOWN));
                    e.printStackTrace();
                }
            }
        }
    }

    public class ImeiGattCallback extends BleManager<GattCallback>.d {

        @Override
        public Deque<Request> initGatt(final BluetoothGatt gatt) {
            // Needs notifyCharacteristic, which isRequiredServiceSupported binds, so that check
            // must come first.
            enableNotifications(notifyCharacteristic);
            return null;
        }

        @Override
        public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            // Binds txUuid as the write characteristic and rxUuid as the notify characteristic
            // under serviceUuid; the device counts as supported only if both exist.
            BluetoothGattService gattService = gatt.getService(config.serviceUuid);
            if (gattService != null) {
                writeCharacteristic = gattService.getCharacteristic(config.txUuid);
                notifyCharacteristic = gattService.getCharacteristic(config.rxUuid);
            }
            if (writeCharacteristic!=null) {
                writeCharacteristic.getProperties();
            }
            return writeCharacteristic != null && notifyCharacteristic != null;
        }

        @Override
        public void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicIndicated(gatt, characteristic);
            final byte[] value = characteristic.getValue();
            try {
                // Indications are queued unchanged, without the header handling used for
                // notifications.
                receiveQueue.put(value);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Routes each notification by first byte. 0x99 packets are dropped, 76 is rewritten to
            // 0x99 and queued, 0xAA starts a new multi-packet reply and 0xBB adds to it. 0xCC
            // checks the collected data and queues the result, any other packet is queued as it
            // is, and empty values are ignored.
            super.onCharacteristicNotified(gatt, characteristic);
            byte[] value = characteristic.getValue();
            if (value == null || value.length == 0) {
                return;
            }
            if (value[0]==(byte)0x99) {
                return;
            } else if (value[0]==76) {
                // After this rewrite the queued reply matches a command whose first byte is 0x99.
                value[0]=(byte)0x99;
            } else if (value[0]==(byte)0xAA) {
                // start of a multi-packet response: reset the collected data
                if (value.length < 3) {
                    return;
                }
                statusCode = ByteUtils2.bytesToShort(value, 1);
                lastResponse = new byte[0];
                // Nothing is queued for 0xAA or 0xBB packets; the waiter only sees the reply
                // queued at 0xCC.
                return;
            } else if (value[0]==(byte)0xBB) {
                // data packet: append its payload
                if (value.length < 4) {
                    return;
                }
                statusCode = ByteUtils2.uByte(value[2]);
                // The payload is bytes 3 up to but not including the last byte; an 8-byte packet
                // adds bytes 3 to 6, four bytes.
                lastResponse = ByteUtils.concatBytes(lastResponse, Arrays.copyOfRange(value, 3, value.length-1));
                return;
            } else if (value[0]==(byte)0xCC) {
                // final packet: verify the CRC of the collected data
                String crc = Integer.toHexString(CrcUtils.CRC16_XMODEM(lastResponse));
                String dataCrc = value.length < 3 ? null : HexUtils.encodeHexStr(Arrays.copyOfRange(value, 2, value.length-1));
                // On a match the reply queued is 0x99 0xDD followed by the data. On a mismatch or
                // a packet shorter than 3 bytes an empty array is queued, which the waiter reports
                // as ERR_TIMEOUT.
                if (dataCrc != null && crc.equals(dataCrc)) {
                    byte[] CRC_DONE = {(byte)0x99, (byte)0xDD};
                    value = ByteUtils.concatBytes(CRC_DONE, lastResponse);
                } else {
                    value = new byte[0];
                }
            }

            try {
                // put blocks this callback while the queue already holds ten unread replies.
                receiveQueue.put(value);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicRead(gatt, characteristic);
            characteristic.getValue();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
        }

        @Override
        public void onDeviceDisconnected() {
            // With the characteristics unbound, send fails with ERR_UNKNOWN until the service is
            // found again.
            writeCharacteristic = null;
            notifyCharacteristic = null;
            if (receiveQueue.size() > 0) {
                receiveQueue.clear();
            }
        }

        @Override
        public void onDeviceReady() {
            super.onDeviceReady();
            // Removes replies left from before the device was ready.
            if (receiveQueue.size() > 0) {
                receiveQueue.clear();
            }
        }

        @Override
        public void onMtuChanged(int mtu) {
            super.onMtuChanged(mtu);
        }

    }
}

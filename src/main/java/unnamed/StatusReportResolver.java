/*
 * Decodes a device's raw status packet into its sections and then into a flat CustomState.
 * resolveAll slices the packet at fixed offsets and hands each section to a DataParser routine,
 * storing the 19-byte controller block as raw bytes on the DeviceState. resolveCustomState later
 * reads that stored state back, decodes the controller block through resolveBControllerState, and
 * splits the coordinates into degrees and minutes.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;

public class StatusReportResolver implements StateResolver<CustomState> {
    /**
     * Reads the 19-byte controller block at fixed offsets; byte 0 is never read, and a null or
     * shorter block returns a ControllerStatus with nothing set by this method.
     */
    private ControllerStatus resolveBControllerState(Byte[] raw) {
        ControllerStatus status = new ControllerStatus();
        if (raw != null && raw.length >= 19) {
            //一共19个 即19byte
            byte[] out = ByteConverter.byteArrayToUnBoxed(raw);
            //第1个 payload3
            int[] status2 = status.getStatus2();
            DataParser.byteToBitArray(raw[1], status2);
            //第2个 payload4
            int[] status3 = status.getStatus3();
            DataParser.byteToBitArray(raw[2], status3);

            //第3个 payload5
            int[] status4 = status.getStatus4();
            DataParser.byteToBitArray(raw[3], status4);

            //第4个 payload6
            byte[] tcp6 = Arrays.copyOfRange(out, 4, 5);
            int em_ni = DataParser.byteArrayToInt(tcp6);
            status.setMovingEi(em_ni);

            //第5个 payload7 8
            byte[] count_arr = Arrays.copyOfRange(out, 5, 7);
            // The two charge-count bytes are passed in reversed order, so byte 6 comes before byte
            // 5.
            int count = DataParser.byteArrayToInt(new byte[]{count_arr[1], count_arr[0]});
            status.setChargeCount(count);

            //第6个 payload9
            int vol = DataParser.byteArrayToInt(Arrays.copyOfRange(out, 7, 8));
            status.setVoltage(vol);

            //第7个 payload10
            //humidity
            int hm = DataParser.byteArrayToInt(Arrays.copyOfRange(out, 8, 9));
            status.setHumidity(hm);

            //第8个 payload 11.12.13.14
            int t_mL = DataParser.byteArrayToInt(Arrays.copyOfRange(out, 9, 13));
            status.setTotalMillage(t_mL);

            //第9个 payload 15.16.17.18
            int s_mL = DataParser.byteArrayToInt(Arrays.copyOfRange(out, 13, 17));
            status.setSingleMillage(s_mL);

            //第10个 payload19 20
            int ext_vol = DataParser.byteArrayToInt(Arrays.copyOfRange(out, 17, 19));
            status.setExtVoltage(ext_vol);
        }
        return status;
    }

    @Override
    public void resolveAll(DeviceState state, byte voltageFlag, Byte[] raw) {
        // Each section is parsed only when the packet reaches its end offset, so a 16-byte packet
        // sets raw data, location, GPS state, signal and voltage but not base station or
        // controller data.
        if (raw != null && raw.length != 0) {
            state.setRawData(raw);
            if (raw.length >= 11) {
                DataParser.updateLocation(state, Arrays.copyOfRange(raw, 0, 8));
                Byte[] tmp2 = Arrays.copyOfRange(raw, 8, 11);
                // Of the three bytes at offsets 8 to 10, only the first feeds the GPS state.
                state.setGpsState(DataParser.bitResolver(tmp2[0], 16));
            }
            if (raw.length >= 14) {
                DataParser.updateSignal(state, Arrays.copyOfRange(raw, 11, 14));
            }

            if (raw.length >= 16) {
                DataParser.updateVoltage(state, voltageFlag, Arrays.copyOfRange(raw, 14, 16));
            }

            if (raw.length >= 24) {
                DataParser.updateBaseStation(state, Arrays.copyOfRange(raw, 16, 24));
            }

            if (raw.length >= 43) {
                // Offsets 24 to 42 give exactly the 19 bytes that resolveControllerState requires.
                resolveControllerState(state, Arrays.copyOfRange(raw, 24, 43));
            }


        }
    }

    @Override
    public void resolveControllerState(DeviceState state, Byte[] raw) {
        if (raw == null || raw.length < 19) {
            return;
        }

        // Only stores the bytes; decoding waits until resolveCustomState calls
        // resolveBControllerState.
        state.getControllerState().setRawData(raw);
    }

    @Override
    public void resolveLocations(DeviceState state, Byte[] raw) {
        if (raw.length < 11) {
            return;
        }
        state.setLocation(ByteConverter.getPoint(raw));
        Byte[] tmp2 = Arrays.copyOfRange(raw, 8, 10);
        // Only the byte at offset 8 is used for the GPS state.
        state.setGpsState(DataParser.bitResolver(tmp2[0], 16));
    }

    @Override
    public CustomState resolveCustomState(DeviceState state) {
        CustomState status = new CustomState();
        // Returns an empty CustomState until a controller block of at least 19 bytes has been
        // stored.
        if (state.getControllerState().getRawData().length < 19) {
            return status;
        }
        // location[0] is split as longitude and location[1] as latitude.
        double[] lo = state.getLocation();
        double[] p1 = resolveLocations(lo[0]);
        double[] p2 = resolveLocations(lo[1]);
        status.setLongitudeDegree(p1[0]);
        status.setLongitudeMinute(p1[1]);
        status.setLatitudeDegree(p2[0]);
        status.setLatitudeMinute(p2[1]);
        status.setSatellite(state.getSignal()[1]);
        status.setGpsState(state.getGpsState());
        ControllerStatus cs = resolveBControllerState(state.getControllerState().getRawData());
        status.setTotalMileage(cs.getTotalMillage());
        status.setBattery(cs.getVoltage());
        int[] system = state.getSystemState();
        status.setCharging(system[2] == 1);
        // The error code has nine slots; the status2 bits fill the front and the rest stay 0.
        int[] err = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        System.arraycopy(cs.getStatus2(), 0, err, 0, cs.getStatus2().length);
        status.setErrorCode(err);
        status.setChargeCount(cs.getChargeCount());
        status.setSustained(system[7] == 1);
        // Joins system[1] and system[0] as a two-digit binary string, so system[1]=1 and
        // system[0]=0 give "10", which is 2.
        int binary = Integer.valueOf(String.valueOf(system[1]) + system[0], 2);
        int state2 = 1;
        // Maps 0 to 2, 1 to 1 and 2 to 3; 3 keeps the default 1.
        switch (binary) {
            case 0:
                state2 = 2;
                break;
            case 1:
                state2 = 1;
                break;
            case 2:
                state2 = 3;
                break;
        }
        status.setCtrlState(state2);
        return status;
    }

    public static double[] resolveLocations(double location) {
        double[] lo = new double[]{0, 0};
        try {
            lo[0] = (int) location;
            // For 113.5 the degree part is 113 and the minutes string is "30.0"; negative input
            // keeps the sign on both parts, giving -113 and -30.0. The substring below cuts rather
            // than rounds, so 7.40736 minutes become 7.4073.
            String minite = BigDecimal.valueOf((location % 1) * 60).toPlainString();
            // keep at most four decimal places of the minutes
            lo[1] = Double.parseDouble(minite.substring(0, Math.min(minite.length(), minite.indexOf(".") + 5)));
        } catch (Exception e) {
            // On failure the trace is printed and any part not yet set stays 0.
            e.printStackTrace();
        }
        return lo;
    }
}

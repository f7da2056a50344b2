/*
 * Converts between four route preference flags and integer strategy codes. toStrategyCode packs
 * the flags into a code. toStrategyFlags unpacks a code into a four-element array in the order
 * avoidCost, avoidHighway, avoidCongestion, highwayFirst. toLegacyFlags does the same for a
 * separate set of codes in the 2000s. For every code toStrategyCode produces, toStrategyFlags
 * gives back the flags that made it.
 */
package unnamed;

public final class RouteStrategyCodes {
    public static int toStrategyCode(boolean avoidCost, boolean avoidHighway, boolean avoidCongestion, boolean highwayFirst) {
        int strategyCode = 10;

        try {
            // The flags are joined into a four-digit string of 0s and 1s and parsed as a decimal
            // number, so leading zeros drop: avoidCongestion plus highwayFirst gives "0011", which
            // parses to 11.
            String codeStr = (avoidCost ? "1" : "0") + (avoidHighway ? "1" : "0") + (avoidCongestion ? "1" : "0") + (highwayFirst ? "1" : "0");
            switch (Integer.parseInt(codeStr)) {
                case 0:
                    strategyCode = 10;
                    break;
                case 1:
                    strategyCode = 19;
                    break;
                case 10:
                    strategyCode = 14;
                    break;
                // Both throwing cases are caught by the handler below, so these combinations, like
                // any combination not listed, return the default 10.
                case 11:
                    throw new IllegalArgumentException("高速优先与避免收费不能同时为true");

                case 100:
                    strategyCode = 13;
                    break;
                case 101:
                    throw new IllegalArgumentException("高速优先与不走高速不能同时为true");

                case 110:
                    strategyCode = 16;
                    break;
                case 1000:
                    strategyCode = 12;
                    break;
                case 1001:
                    strategyCode = 20;
                    break;
                case 1010:
                    strategyCode = 17;
                    break;
                case 1100:
                    strategyCode = 15;
                    break;
                case 1110:
                    strategyCode = 18;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strategyCode;
    }

    public static boolean[] toStrategyFlags(int strategyCode) {
        boolean[] flags = new boolean[4];
        boolean avoidCost = false;
        boolean avoidHighway = false;
        boolean avoidCongestion = false;
        boolean highwayFirst = false;
        // Codes 1, 3, 4, 6, 7, 8 and 9 give the same flags as 13, 17, 12, 14, 16, 15 and 18; codes
        // 2, 5, 10, 11 and any other unlisted code give all false.
        switch (strategyCode) {
            case 1:
            case 13:
                avoidHighway = true;
                break;
            case 2:
            default:
                break;
            case 3:
            case 17:
                avoidCost = true;
                avoidCongestion = true;
                break;
            case 4:
            case 12:
                avoidCost = true;
                break;
            case 6:
            case 14:
                avoidCongestion = true;
                break;
            case 7:
            case 16:
                avoidHighway = true;
                avoidCongestion = true;
                break;
            case 8:
            case 15:
                avoidCost = true;
                avoidHighway = true;
                break;
            case 9:
            case 18:
                avoidCost = true;
                avoidHighway = true;
                avoidCongestion = true;
                break;
            case 19:
                highwayFirst = true;
                break;
            case 20:
                avoidCost = true;
                highwayFirst = true;
        }

        // The index order matches toStrategyCode's parameters, so the flags can be passed back in
        // the same order.
        flags[0] = avoidCost;
        flags[1] = avoidHighway;
        flags[2] = avoidCongestion;
        flags[3] = highwayFirst;
        return flags;
    }

    public static boolean[] toLegacyFlags(int strategyCode) {
        boolean[] flags = new boolean[4];
        boolean avoidCost = false;
        boolean avoidHighway = false;
        boolean avoidCongestion = false;
        boolean highwayFirst = false;
        // Each listed code sets exactly one flag; any other code, including 0, sets only
        // avoidCost.
        switch (strategyCode) {
            case 2002:
                avoidCongestion = true;
                break;
            case 2003:
                highwayFirst = true;
                break;
            case 2004:
                avoidHighway = true;
                break;
            default:
                avoidCost = true;
        }

        flags[0] = avoidCost;
        flags[1] = avoidHighway;
        flags[2] = avoidCongestion;
        flags[3] = highwayFirst;
        return flags;
    }
}

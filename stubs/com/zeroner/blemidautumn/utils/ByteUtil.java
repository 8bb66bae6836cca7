// Stands in for the wristband SDK's ByteUtil (com.zeroner.blemidautumn.utils), not served by any registry here.
package com.zeroner.blemidautumn.utils;

public class ByteUtil {

    /** Hex text, two digits a byte, to bytes. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

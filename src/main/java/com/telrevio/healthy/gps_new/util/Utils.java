package com.telrevio.healthy.gps_new.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Utils {

    /**
     * Appends a line to the GPS log file of that name on external storage.
     */
    public static synchronized void writeBleUpData2SD(String name, String data) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Zeroner/blelog/gps/");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, name + ".txt"), true)) {
            writer.write(data + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

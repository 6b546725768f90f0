/*
 * Reads one boolean flag from config/soltelor.properties, relative to the working directory, into
 * a static field; each load call rereads the file.
 */
package com.SolteLor;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class ModConfig {

    public static boolean ENDER_PEARL_SELF_DAMAGE;

    public static void load() {
        Properties properties = new Properties();
        try (var reader = new FileReader("config/soltelor.properties")) {
            properties.load(reader);
        } catch (IOException e) {
            SolteLor.LOGGER.warn("SolteLor config not read: {}", e.toString());
        }
        // A missing file or key leaves getProperty null, and parseBoolean(null) is false.
        ENDER_PEARL_SELF_DAMAGE = Boolean.parseBoolean(properties.getProperty("ender_pearl_self_damage"));
    }
}

package app.config;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.LoggerFactory;

public class AppConfig {
    public static AppConfig instance;

    public Properties properties;

    public AppConfig() {
        properties = new Properties();
        // Set before loading, so a build-type entry in application.properties overrides this
        // default.
        properties.setProperty("build-type", "release");

        try (FileInputStream is = new FileInputStream("application.properties")) {
            properties.load(is);
        } catch (Exception e) {
            // On a device the working directory holds no such file; a copy packed with the app's
            // Java resources is read instead. If neither exists, the defaults stay in effect.
            try (InputStream packed = AppConfig.class.getClassLoader().getResourceAsStream("application.properties")) {
                if (packed != null) {
                    properties.load(packed);
                } else {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    static {
        LoggerFactory.getLogger(AppConfig.class);

        instance=new AppConfig();
    }
}

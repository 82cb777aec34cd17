package app.config;

import java.io.FileInputStream;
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

        try {
            FileInputStream is = new FileInputStream("application.properties");
            properties.load(is);
        } catch (Exception e) {
            // A missing or unreadable file is only logged, and the defaults stay in effect.
            e.printStackTrace();
        }
    }

    static {
        LoggerFactory.getLogger(AppConfig.class);

        instance=new AppConfig();
    }
}

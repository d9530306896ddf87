package logging;

/**
 * Holds the "log on" flag of the logged-in user; LogUtil.setLogEnabled sets it.
 */
public class LogSwitch {
    public static LogSwitch instance;
    public boolean enabled;

    public static synchronized LogSwitch getInstance() {
        if (instance == null) {
            instance = new LogSwitch();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

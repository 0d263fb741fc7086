// Stand-in: LayaAir engine. Its settings: the key=value lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();
    private final Properties mProperties = new Properties();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() { return sInstance; }

    public void init(InputStream is) {
        mProperties.clear();
        try {
            mProperties.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String def) { return mProperties.getProperty(key, def); }
}

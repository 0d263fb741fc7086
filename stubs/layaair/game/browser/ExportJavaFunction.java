// Stand-in: LayaAir engine. Replies to the game script are logged as "method=value".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, String value) {
        Log.i("CallBackToJS", method + "=" + value);
    }
}

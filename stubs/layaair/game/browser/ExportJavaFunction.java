// Stand-in for the LayaAir bridge that delivers replies to the game script: each reply is logged
// under the tag "CallBackToJS" as "Class.method=value".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, String value) {
        Log.i("CallBackToJS", cls.getSimpleName() + "." + method + "=" + value);
    }
}

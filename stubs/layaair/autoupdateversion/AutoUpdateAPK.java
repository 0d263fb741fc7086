// Stand-in for the LayaAir update check against the update server, which is not here: it finds no
// newer APK and reports `result` (1, go on) on the main thread.
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    /** What the check reports: 1 lets the game start; a test may set another answer. */
    public static int result = 1;

    public AutoUpdateAPK(Context context, final ValueCallback<Integer> callback) {
        final int answer = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(answer));
    }
}

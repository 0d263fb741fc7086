// Stand-in for the LayaAir game engine, which is not rebuilt here: it keeps its options and proxy,
// and its view is a plain placeholder that shows the game URL and the engine's state.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<>();
    private IPluginRuntimeProxy mProxy;
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        mView = new TextView(mContext);
        mView.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        showState("running");
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        showState("paused");
    }

    @Override
    public void game_plugin_onResume() {
        showState("running");
    }

    @Override
    public void game_plugin_onDestory() {
        showState("destroyed");
    }

    private void showState(String state) {
        String files = "true".equals(mOptions.get("localize")) ? "\nfiles: " + mProxy.getCacheDir() : "";
        mView.setText(mOptions.get("gameUrl") + files + "\n" + state);
    }
}

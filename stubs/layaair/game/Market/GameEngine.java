// Stand-in: LayaAir engine. Its view is a placeholder: game URL, files folder, state.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private final HashMap<String, String> mOptions = new HashMap<>();
    private final TextView mView;
    private IPluginRuntimeProxy mProxy;

    public GameEngine(Context context) {
        mView = new TextView(context);
        mView.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        mView.setTextColor(Color.WHITE);
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) { mProxy = proxy; }
    public void game_plugin_set_option(String key, String value) { mOptions.put(key, value); }
    /**
     * Unlike the LayaAir engine, init here loads and runs no game; it only labels the placeholder
     * view as running.
     */
    public void game_plugin_init(int threadMode) { show("running"); }
    public View game_plugin_get_view() { return mView; }
    public void game_plugin_onPause() { show("paused"); }
    public void game_plugin_onResume() { show("running"); }
    public void game_plugin_onDestory() { show("destroyed"); }

    private void show(String state) {
        mView.setText(mOptions.get("gameUrl") + "\n" + mProxy.getCacheDir() + "\n" + state);
    }
}

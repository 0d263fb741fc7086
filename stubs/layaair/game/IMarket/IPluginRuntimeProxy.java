// Stand-in: LayaAir engine.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    String getCacheDir();
}

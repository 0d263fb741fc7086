// Stand-in for the LayaAir engine's runtime proxy interface: what the engine stand-in asks of its host app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    /** The folder where the engine keeps the game's files. */
    String getCacheDir();
}

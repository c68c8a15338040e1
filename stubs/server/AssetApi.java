package server;

/**
 * The server stand-in's paths for assets, earnings, bills and contracts (issue 7).
 */
public class AssetApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

package server;

/**
 * The server stand-in's paths for market list and quotes (issue 9).
 */
public class MarketApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

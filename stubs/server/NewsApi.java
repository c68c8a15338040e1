package server;

/**
 * The server stand-in's paths for news flash, articles, comments, likes and collection (issue 9).
 */
public class NewsApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

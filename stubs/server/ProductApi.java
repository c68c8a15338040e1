package server;

/**
 * The server stand-in's paths for the Recommend and Mining tabs and the product page (issue 4).
 */
public class ProductApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

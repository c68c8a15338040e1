package server;

/**
 * The server stand-in's paths for buying and paying: orders, payment, recharge, coupons (issue 5).
 */
public class PayApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

package server;

/**
 * The server stand-in's paths for coin withdrawal, coin sale, cash withdrawal and bank cards (issue 8).
 */
public class WithdrawApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

package server;

/**
 * The server stand-in's paths for the Mine tab: user info, profile, pay password, identification (issue 6).
 */
public class MineApi implements Area {
    @Override
    public void register(StubServer server) {
    }
}

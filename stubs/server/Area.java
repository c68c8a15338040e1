package server;

/**
 * A part of the server stand-in: registers the paths it answers. A new instance is made on every
 * reset, and its seed data goes into the fresh store then.
 */
public interface Area {
    void register(StubServer server);
}

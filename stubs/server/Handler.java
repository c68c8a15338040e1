package server;

/**
 * Answers one path. Whatever it returns is sent as JSON; a String is sent as it is (HTML pages).
 */
public interface Handler {
    Object handle(Exchange exchange) throws Exception;
}

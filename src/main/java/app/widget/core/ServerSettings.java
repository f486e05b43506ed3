package app.widget.core;

/**
 * The settings a {@link LocalProxyServer} is started with (the server reads none of them).
 */
public class ServerSettings {
}

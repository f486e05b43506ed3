package app.widget.core;

/**
 * Credentials of a session: besides the key they carry a session token, which a signed request sends too.
 */
public interface ExtendedKeyed extends Keyed {
}

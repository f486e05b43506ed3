/*
 * An immutable holder of one marker name string.
 */
package app.widget.core;

/**
 * A named point of an animation's timeline, looked up by name (case-insensitive).
 */
public class CharacterData {
    public final String name;

    public CharacterData(String name) {
        this.name = name;
    }
}

package app.types;

/**
 * Adds nothing to TypeSystemContext; it is a member-less subinterface of it.
 */
public interface TypeSystemContextWithExtras extends TypeSystemContext {
}

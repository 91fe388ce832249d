// Icepick (not served here): a small working replacement. Only the type is needed: the checked-in
// X$$Icepick injectors hold a map of bundlers, and none of them registers one.
package icepick;

/**
 * Saves and restores a field of a type the bundle does not know.
 */
public interface Bundler<T> {
}

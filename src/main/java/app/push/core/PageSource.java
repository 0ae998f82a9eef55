package app.push.core;

/**
 * A request option value; the options only carry and compare it.
 */
public final class PageSource {
}

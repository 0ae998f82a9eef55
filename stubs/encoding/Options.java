// Stand-in for Glide's Options: the options of one load.
package encoding;

public final class Options {
}

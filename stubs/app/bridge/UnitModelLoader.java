// Stand-in for Glide's UnitModelLoader: hands the model on as its own data.
package app.bridge;

public final class UnitModelLoader implements Loader {
    public static final UnitModelLoader instance = new UnitModelLoader();
}

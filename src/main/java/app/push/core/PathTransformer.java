/*
 * Abstract hook that changes a shape path using an x and y value.
 */
package app.push.core;

import drawing.ShapePath;

public abstract class PathTransformer {
    public abstract void transform(ShapePath path, float x, float y);
}

// Stand-in for the bounds finder of Flutter's text input plugin: maps a point through a column-major 4x4 matrix and widens minX, maxX, minY, maxY.
package com.google.android.gms.internal.measurement;

public final class D1_2 {
    private final boolean affine;
    private final double[] matrix;
    private final double[] bounds;

    public D1_2(boolean affine, double[] matrix, double[] bounds) {
        this.affine = affine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void e(double x, double y) {
        double w = affine ? 1.0d : 1.0d / (matrix[3] * x + matrix[7] * y + matrix[15]);
        double mappedX = (matrix[0] * x + matrix[4] * y + matrix[12]) * w;
        double mappedY = (matrix[1] * x + matrix[5] * y + matrix[13]) * w;
        bounds[0] = Math.min(bounds[0], mappedX);
        bounds[1] = Math.max(bounds[1], mappedX);
        bounds[2] = Math.min(bounds[2], mappedY);
        bounds[3] = Math.max(bounds[3], mappedY);
    }
}

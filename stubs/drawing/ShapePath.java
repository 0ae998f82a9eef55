// Stand-in for Material Components' ShapePath (only its type is named here).
package drawing;

public class ShapePath {
}

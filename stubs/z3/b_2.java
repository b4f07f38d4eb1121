// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// the value of its drop animation: the moving dot's x (width), y (height) and radius. The tree names it z3.b_2
// and its setters f, d and e.
package z3;

public class b_2 {

    private int width;
    private int height;
    private int radius;

    public void f(int width) {
        this.width = width;
    }

    public void d(int height) {
        this.height = height;
    }

    public void e(int radius) {
        this.radius = radius;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}

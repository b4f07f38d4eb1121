/*
 * Holds an immutable integer pair that compares by value, so equal coordinates give equal points
 * and equal hash codes.
 */
package app.pattern;

import com.baidu.platform.comapi.map.AppHelpers;

public class Point2 {

    public final int x;
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Point2)) {
            return false;
        } else {
            Point2 point = (Point2)other;
            return this.x == point.x && this.y == point.y;
        }
    }

    public final int hashCode() {
        // XOR of the coordinates, e.g. (3, 5) gives 6. Swapped pairs such as (5, 3) share the hash
        // but still differ under equals.
        return this.x ^ this.y;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.x);
        builder.append("(");
        int value = this.y;
        return AppHelpers.appendAndEnd(builder, value, ')');
    }
}

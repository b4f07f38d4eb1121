/*
 * Subclass of f_2 whose overrides mostly call the inherited option method and cast the result back
 * to GlideRequestOptions, so a return of any other type throws ClassCastException.
 * GlideRequestManager.u uses applyOptions to turn options of another type into this one before
 * handing them on.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import h4.j_2;
import h4.o;

import q4.n_2;

import y4.a_2;
import y4.f_2;

public final class GlideRequestOptions extends f_2 {

    @Override
    public final a_2 d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public final a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final a_2 x(h4.g key) {
        return (GlideRequestOptions) super.x(key);
    }

    @Override
    public final a_2 A(Resources.Theme theme) {
        return (GlideRequestOptions) super.A(theme);
    }

    @Override
    public final a_2 B(o transformation) {
        // As in the builder, B goes through C with true instead of the inherited B.
        return (GlideRequestOptions) C(transformation, true);
    }

    @Override
    public final a_2 y() {
        return (GlideRequestOptions) super.y();
    }

    @Override
    public final a_2 r(int width, int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    public final a_2 g(j4.o strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final a_2 w(j_2 option, Object value) {
        return (GlideRequestOptions) super.w(option, value);
    }

    @Override
    public final a_2 h(n_2 strategy) {
        // Stores the strategy under option n_2.g through this class's w override.
        return (GlideRequestOptions) w(n_2.g, strategy);
    }

    @Override
    public final a_2 f(Class clz) {
        return (GlideRequestOptions) super.f(clz);
    }

    @Override
    public final a_2 j(int id) {
        return (GlideRequestOptions) super.j(id);
    }

    @Override
    public final a_2 s(int id) {
        return (GlideRequestOptions) super.s(id);
    }

    @Override
    public final a_2 G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public final a_2 z() {
        return (GlideRequestOptions) super.z();
    }

    @Override
    public final a_2 i() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        return (GlideRequestOptions) super.i();
    }

    @Override
    public final a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final a_2 t(Priority priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public final a_2 e_5() {
        return (GlideRequestOptions) super.e_5();
    }

    @Override
    public final a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final a_2 a(a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * Performs the same merge as a, but is declared to return GlideRequestOptions, so
     * GlideRequestManager.u can pass the result on without another cast.
     */
    public final GlideRequestOptions applyOptions(f_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final a_2 m() {
        // Sets flag p and returns this instance itself without calling the superclass method.
        p = true;
        return this;
    }

    @Override
    public final Object clone() {
        // clone returns the result of the inherited e_5, the same method the e_5 override
        // delegates to.
        return (GlideRequestOptions) super.e_5();
    }
}

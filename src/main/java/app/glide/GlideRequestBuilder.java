/*
 * Extends Glide's RequestBuilder so that the option and load methods it overrides hand back this
 * subclass. Most overrides call the inherited method and cast its result to GlideRequestBuilder,
 * which throws ClassCastException if the inherited method returns any other type. A few overrides
 * route through other methods instead, and m sets a flag directly. GlideRequestManager.k creates
 * its instances.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPhotoViews;

import f4.d_2;

import h4.j_2;
import h4.o;

import q4.n_2;

import y4.a_2;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> clz, Context context) {
        super(glide, requestManager, clz, context);
    }

    @Override
    public final a_2 a(a_2 options) {
        // Merging goes through the inherited I_2, the same method the I_2 override below delegates
        // to, so a and I_2 act alike.
        return (GlideRequestBuilder) super.I_2(options);
    }

    @Override
    public final Object clone() {
        // clone, e_5 and the L_2 override all call the inherited L_2, so the three give the same
        // result.
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final a_2 e_5() {
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final a_2 c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final a_2 G() {
        return (GlideRequestBuilder) super.G();
    }

    @Override
    public final a_2 t(Priority priority) {
        return (GlideRequestBuilder) super.t(priority);
    }

    @Override
    public final a_2 r(int width, int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    public final a_2 p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final a_2 s(int id) {
        return (GlideRequestBuilder) super.s(id);
    }

    @Override
    public final a_2 j(int id) {
        return (GlideRequestBuilder) super.j(id);
    }

    @Override
    public final a_2 z() {
        return (GlideRequestBuilder) super.z();
    }

    @Override
    public final a_2 A(Resources.Theme theme) {
        return (GlideRequestBuilder) super.A(theme);
    }

    @Override
    public final a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final a_2 y() {
        return (GlideRequestBuilder) super.y();
    }

    @Override
    public final a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final a_2 x(h4.g key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    public final a_2 w(j_2 option, Object value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    public final a_2 B(o transformation) {
        // Calls C with true as the second argument instead of the inherited B, and casts the
        // result like the rest.
        return (GlideRequestBuilder) C(transformation, true);
    }

    @Override
    public final a_2 h(n_2 strategy) {
        // Stores the strategy as the value of option n_2.g through this class's own w override, so
        // the result passes through two casts.
        return (GlideRequestBuilder) w(n_2.g, strategy);
    }

    @Override
    public final a_2 F(o[] transformations) {
        return (GlideRequestBuilder) super.F(transformations);
    }

    @Override
    public final RequestBuilder H(AlbumPhotoViews listener) {
        return (GlideRequestBuilder) super.H(listener);
    }

    @Override
    public final RequestBuilder R(Integer integer) {
        return (GlideRequestBuilder) super.R(integer);
    }

    @Override
    public final RequestBuilder L_2() {
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final RequestBuilder S(String string) {
        // S and Q both hand their argument straight to T and skip the inherited S and Q.
        return (GlideRequestBuilder) T(string);
    }

    @Override
    public final RequestBuilder P(Uri uri) {
        return (GlideRequestBuilder) super.P(uri);
    }

    @Override
    public final RequestBuilder Q(d_2 model) {
        return (GlideRequestBuilder) T(model);
    }

    @Override
    public final RequestBuilder O(AlbumPhotoViews listener) {
        return (GlideRequestBuilder) super.O(listener);
    }

    @Override
    public final RequestBuilder I_2(a_2 options) {
        return (GlideRequestBuilder) super.I_2(options);
    }

    @Override
    public final RequestBuilder U(s4.b_2 transition) {
        return (GlideRequestBuilder) super.U(transition);
    }

    @Override
    public final a_2 f(Class clz) {
        return (GlideRequestBuilder) super.f(clz);
    }

    @Override
    public final a_2 g(j4.o strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public final a_2 m() {
        // Sets the inherited flag p and returns this same instance without calling the superclass
        // method.
        p = true;
        return this;
    }
}

/*
 * Base class for a list row holder. The adapter creates it by class name, sets the listener,
 * context and data, inflates getLayoutId, calls onViewCreated once, and then calls bind for each
 * model the row shows.
 */
package com.pelviren.HoneyAnt.MVC;

import android.content.Context;
import android.view.View;

abstract public class HAListItemViewHolder {

    protected Context context;
    protected Object data;
    protected HAModel model;
    protected HAListItemViewListener listener;
    protected boolean enabled = true;

    public interface HAListItemViewListener {

    }

    abstract public int getLayoutId();
    abstract public void onViewCreated( View view );

    /**
     * onRecycle runs while the fields are still set. Afterwards enabled is false, so every later
     * bind call is ignored.
     */
    public void recycle() {
        this.onRecycle();
        this.context = null;
        this.model = null;
        this.listener = null;
        this.data = null;
        this.enabled = false;
    }

    public void onRecycle() {}

    public final void setListener( HAListItemViewListener itemListener ) {
        this.listener = itemListener;
    }

    public final void setContext( Context context ) {
        this.context = context;
    }

    public final void setData( Object data ) {
        this.data = data;
    }

    public void bind( HAModel model ) {
        if ( this.enabled ) {
            this.model = model;
            this.onBind( this.model );
        }
    }

    abstract protected void onBind( HAModel self );

}

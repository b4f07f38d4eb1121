/*
 * Shows an HTTP-backed list. bind connects a ListView to a model's list through an adapter, and
 * load submits a task to a shared provider built with a thread count of 2. The view registers
 * itself as the task's listener by index and adds the model as the task's pre and post plugin, so
 * the model handles the request and response before the view is told. The loading flag allows one
 * load at a time; success, failure, cancellation or detachObservers clears it. Every task event is
 * passed on to the refresh indicator listeners, and detaching from the window drops observers and
 * recycles the row holders.
 */
package com.pelviren.HoneyAnt.MVC;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskExecutor;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;

import java.util.ArrayList;

public class HAHttpListView extends FrameLayout implements HAHttpTaskObserver.HAHttpTaskListener {

    /**
     * Receives onRefreshStart once when it is added, then onRefreshUpdate for every later task
     * event.
     */
    public static interface HARefreshIndicatorListener {
        public View getView();
        public void onRefreshStart();
        public void onRefreshUpdate( HAHttpListView fwListView, HAHttpTask task );
    }

    protected Context context;
    protected ListView listView;
    protected HAHttpListModel listModel;
    protected HAListViewAdapter adapter;
    /**
     * True from load until the task succeeds, fails or is cancelled, or until detachObservers
     * runs. load does nothing while it is set.
     */
    protected boolean loading;

    protected ArrayList< HARefreshIndicatorListener > refreshListeners;

    public HAHttpListView(Context context) {
        super( context);

        this.context = context;
    }

    public HAHttpListView(Context context, AttributeSet attrs) {
        super( context, attrs );

        this.context = context;
    }

    /**
     * The final refresh copies the model's current items into the new adapter.
     */
    public void bind( ListView listView, HAHttpListModel listModel, String holderClassName, Object data, HAListItemViewHolder.HAListItemViewListener itemViewListener ) {
        this.listView = listView;
        this.listModel = listModel;
        this.adapter = new HAListViewAdapter( this.context, this.listModel.modelList, holderClassName, data, itemViewListener );
        this.listView.setAdapter( this.adapter );
        this.refresh();
    }

    /**
     * Call only after bind, because the adapter is created there.
     */
    public void setListModel( HAHttpListModel listModel ) {
        this.listModel = listModel;
        // The adapter now holds the new model's list object itself, so later changes to it show
        // after refresh.
        this.adapter.setModels( this.listModel.modelList );
        this.refresh();
    }

    public HAHttpListModel getListModel() {
        return this.listModel;
    }

    /**
     * Returns null and does nothing if a load is already running or the view is unbound or
     * recycled.
     */
    public HAHttpTask load() {
        HAHttpTask task = null;
        if ( this.loading == false && this.listView != null && this.listModel != null && this.adapter != null ) {
            this.loading = true;

            LVWHttpDataProvider.dispatchPending().cancelByTag( this );
            // Earlier registrations of this view are dropped, so it hears only from the new task.
            HAHttpTaskObserver.getInstance().removeObserversOf( this );

            task = new HAHttpTask();
            // Tagged with this view, which is the same value that load and detachObservers pass to
            // cancelByTag.
            task.tag = this;

            task.addPrePlugin( this.listModel );
            task.addPostPlugin( this.listModel );

            // Registered before submit, so the listener is already in place for any event sent
            // while the task is submitted.
            HAHttpTaskObserver.getInstance().addListenerByIndex( this, task.taskId );
            LVWHttpDataProvider.dispatchPending().submit( task );
        }

        return task;
    }

    public void detachObservers() {

        LVWHttpDataProvider.dispatchPending().cancelByTag( this );
        HAHttpTaskObserver.getInstance().removeObserversOf( this );
        // Reset so that a later load can start.
        this.loading = false;

    }

    public void refresh() {
        if ( this.adapter != null ) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void addRefreshListener( HARefreshIndicatorListener refreshListener ) {
        if ( this.refreshListeners == null ) {
            this.refreshListeners = new ArrayList< HARefreshIndicatorListener >();
        }

        if ( refreshListener != null ) {
            refreshListener.onRefreshStart();
            this.refreshListeners.add( refreshListener );
        }

    }

    /**
     * Afterwards listView is null, so load returns null until bind is called again.
     */
    public void recycle() {

        if ( this.listView != null ) {
            this.listView.setEnabled( false );

            // Only rows currently attached as children are recycled, and each recycled holder
            // ignores later bind calls.
            for ( int i = 0; i < this.listView.getChildCount(); i++ ) {

                HAListItemViewHolder itemViewHolder =
                        ( HAListItemViewHolder )this.listView.getChildAt( i ).getTag();

                if ( itemViewHolder != null )
                    itemViewHolder.recycle();

            }

            this.listView = null;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing observers drops the shared observer's reference to this view as a listener
        // target.
        this.detachObservers();
        this.recycle();
    }

    @Override
    public void onTaskQueued(HAHttpTask task) {

        if ( this.refreshListeners != null ) {
            for ( HARefreshIndicatorListener refreshListener : this.refreshListeners )
                refreshListener.onRefreshUpdate( this, task );
        }

    }

    @Override
    public void onTaskRunning(HAHttpTask task) {

        if ( this.refreshListeners != null ) {
            for ( HARefreshIndicatorListener refreshListener : this.refreshListeners )
                refreshListener.onRefreshUpdate( this, task );
        }

    }

    @Override
    public void onTaskSucceeded(HAHttpTask task) {

        // Post plugins, including the model, ran before this callback, so refresh copies the
        // updated list into the adapter.
        this.refresh();
        this.loading = false;

        if ( this.refreshListeners != null ) {
            for ( HARefreshIndicatorListener refreshListener : this.refreshListeners )
                refreshListener.onRefreshUpdate( this, task );
        }

    }

    @Override
    public void onTaskFailed(HAHttpTask task) {

        this.loading = false;

        if ( this.refreshListeners != null ) {
            for ( HARefreshIndicatorListener refreshListener : this.refreshListeners )
                refreshListener.onRefreshUpdate( this, task );
        }

    }

    @Override
    public void onTaskCancelled(HAHttpTask task) {

        this.loading = false;

        if ( this.refreshListeners != null ) {
            for ( HARefreshIndicatorListener refreshListener : this.refreshListeners )
                refreshListener.onRefreshUpdate( this, task );
        }

    }

    /**
     * Nothing extra happens here, because each final state is handled in its own callback above.
     */
    @Override
    public void onTaskFinished(HAHttpTask task) {

    }


    /**
     * One provider is shared by every list view. It is created on first use with a thread count of
     * 2.
     */
    public static class LVWHttpDataProvider extends HAHttpTaskExecutor {

        private static LVWHttpDataProvider instance = null;

        protected LVWHttpDataProvider(int maxThreadCount) {
            super( maxThreadCount );
        }

        public static synchronized LVWHttpDataProvider dispatchPending() {
            if ( instance == null ) {
                instance = new LVWHttpDataProvider( 2 );
            }

            return instance;
        }

    }

    public static class HAListViewAdapter extends BaseAdapter {

        /**
         * Snapshot of sourceModels that getCount, getItem and getView read. It changes only in
         * notifyDataSetChanged, so edits to the model list appear after refresh.
         */
        protected ArrayList<HAModel> visibleItems = new ArrayList< HAModel >();
        protected ArrayList<HAModel> sourceModels;
        protected LayoutInflater inflater;
        protected HAListItemViewHolder.HAListItemViewListener itemListener;
        protected Context context;
        protected Object data;
        protected String holderClassName;

        public HAListViewAdapter( Context context, ArrayList<HAModel> sourceModels, String holderClassName, Object data, HAListItemViewHolder.HAListItemViewListener itemListener ) {
            this.context = context;
            this.sourceModels = sourceModels;
            this.itemListener = itemListener;
            this.holderClassName = holderClassName;
            this.data = data;

            this.inflater = (LayoutInflater)this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        }

        /**
         * Does not copy or notify; the new list appears at the next notifyDataSetChanged.
         */
        public void setModels( ArrayList<HAModel> models ) {
            this.sourceModels = models;
        }

        @Override
        public void notifyDataSetChanged() {

            visibleItems.clear();
            visibleItems.addAll( this.sourceModels );

            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ( this.visibleItems == null ) ? 0 : this.visibleItems.size();
        }

        @Override
        public Object getItem( int position ) {
            return ( this.visibleItems == null ) ? null : this.visibleItems.get( position );
        }

        @Override
        public long getItemId( int position ) {
            // Ids follow the position, not the item.
            return position;
        }

        @Override
        public View getView( int position, View view, ViewGroup parent ) {

            // When the item is null, the passed view is returned unchanged.
            HAModel model = (HAModel)getItem( position );
            if ( model != null ) {

                if ( view == null ) {

                    try {

                        // The holder class is loaded by name and built with its no-argument
                        // constructor, so it must have an accessible one. Reflection errors are
                        // only printed.
                        HAListItemViewHolder itemViewHolder =
                                (HAListItemViewHolder)Class.forName( this.holderClassName ).newInstance();

                        itemViewHolder.setListener( this.itemListener );
                        itemViewHolder.setContext( this.context );
                        itemViewHolder.setData( this.data );

                        view = this.inflater.inflate( itemViewHolder.getLayoutId( ), null );
                        view.setTag( itemViewHolder );
                        itemViewHolder.onViewCreated( view );
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // A reused view keeps its holder as its tag, so for that view only bind runs, with
                // the new model.
                HAListItemViewHolder itemViewHolder = (HAListItemViewHolder)view.getTag();
                if ( itemViewHolder != null ) {
                    itemViewHolder.bind( model );
                }

            }

            return view;

        }

    }

}

/*
 * Keeps a process-wide registry of callbacks for HTTP task state changes and delivers each change
 * to them. Callbacks sit in lists keyed by "idx" plus a task index or "flg" plus a label;
 * addListenerByIndex, addBlockByIndex and addBlockByFlag fill these lists, and removeObserversOf
 * empties them by target. The queued event is dispatched at once on the calling thread. Running,
 * succeeded, failed and cancelled events are sent as messages to the handler, which sets the task
 * state and then dispatches it. Dispatch runs the task's pre or post plugins first, then the index
 * observers, then the label observers; a finished task's index list is then dropped.
 */
package com.pelviren.HoneyAnt.HAHttpRequest;

import android.os.Handler;
import android.os.Message;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

// Task states: 1 queued, 2 running, 4 succeeded, 8 cancelled, 16 failed.
public class HAHttpTaskObserver {

    /**
     * Created on the first getInstance call, and the handler field is built with it, so handler
     * messages are handled on the Looper of the thread that made that call.
     */
    private static HAHttpTaskObserver instance = null;

    /**
     * Only the map is concurrent; the lists are plain ArrayLists, so dispatch and
     * removeObserversOf copy a list before walking it.
     */
    private ConcurrentHashMap< String, ArrayList< HATaskObserver > > observersByKey =
            new ConcurrentHashMap< String, ArrayList< HATaskObserver > >();

    protected HAHttpTaskObserver() {}

    public static synchronized HAHttpTaskObserver getInstance() {
        if ( instance == null ) {
            instance = new HAHttpTaskObserver();
        }

        return instance;
    }

    public synchronized void addListenerByIndex( final HAHttpTaskListener listener, final int taskIndex ) {

        // If a listener with an equal target is already registered under this index,
        // obtainObservers returns null, so the same listener is never added twice for one task
        // index.
        ArrayList< HATaskObserver > observers =
                obtainObservers( HATaskDelegateObserver.class.getName(), listener, 0, null, "idx" + taskIndex );

        if ( observers != null ){
            HATaskDelegateObserver observer = new HATaskDelegateObserver();
            observer.target = listener;
            observers.add( observer );
        }

    }

    /**
     * state is a bitmask of the state values listed above. For example, 4 | 16 = 20 runs the block
     * on success and on failure. Blocks are never deduplicated, because their matches always
     * returns false, so each call adds one more block.
     */
    public synchronized void addBlockByIndex(
            final Object obj, final int taskIndex, final int state, final HAHttpTaskBlock block ) {

        ArrayList< HATaskObserver > observers =
                obtainObservers( HATaskBlockObserver.class.getName(), obj, state, null, "idx" + taskIndex );

        if ( observers != null ){
            HATaskBlockObserver observer = new HATaskBlockObserver();
            observer.flags = state;
            observer.target = obj;
            observer.block = block;
            observers.add( observer );
        }

    }

    /**
     * Works like addBlockByIndex but is keyed by the task label. Label lists are not cleared when
     * a task ends, so the block keeps firing for later tasks with that label until
     * removeObserversOf is called for obj.
     */
    public synchronized void addBlockByFlag(
            final Object obj, final String label, final int state, final HAHttpTaskBlock block ) {

        ArrayList< HATaskObserver > observers =
                obtainObservers( HATaskBlockObserver.class.getName(), obj, state, null, "flg" + label );

        if ( observers != null ){
            HATaskBlockObserver observer = new HATaskBlockObserver();
            observer.flags = state;
            observer.target = obj;
            observer.block = block;
            observers.add( observer );
        }

    }

    /**
     * Compares targets with equals, across all keys, and drops any key whose list becomes empty.
     * Returns true if at least one observer was removed, and false for a null target.
     */
    public synchronized boolean removeObserversOf( final Object target ) {

        boolean removed = false;
        if ( target == null ) return removed;

        Set< String > keys = ( ( AbstractMap< String, ArrayList< HATaskObserver > > )observersByKey ).keySet();
        if ( keys == null ) return removed;

        // Loops over copies of the key set and of each list, so entries can be removed from the
        // originals while looping.
        Set< String > tarKeys = new CopyOnWriteArraySet< String >( keys );
        for ( String key : tarKeys ) {
            ArrayList< HATaskObserver > observers = observersByKey.get( key );
            if ( observers == null ) continue;

            CopyOnWriteArrayList< HATaskObserver > tarObservers =
                    new CopyOnWriteArrayList< HATaskObserver  >( observers );
            for ( HATaskObserver observer : tarObservers ) {
                if ( observer.target.equals( target ) == true ) {
                    observers.remove( observer );
                    removed = true;
                }
            }

            if ( observers.size() <= 0 ) {
                observersByKey.remove( key );
            }
        }

        return removed;
    }

    public synchronized void clearIndex( final int taskIndex ) {
        observersByKey.remove( "idx" + taskIndex );
    }

    /**
     * Unlike the send methods, this dispatches immediately on the caller's thread and does not go
     * through the handler.
     */
    public synchronized void dispatchQueued( HAHttpTask task ) {
        task.state = 1;
        dispatch( task );
    }

    /**
     * Only posts a message. The state change and the observer calls happen later, when the handler
     * handles the message.
     */
    public synchronized void sendRunning( HAHttpTask task ) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = task;
        handler.sendMessage( msg );
    }

    public synchronized void sendSucceeded( HAHttpTask task ) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = task;
        handler.sendMessage( msg );
    }

    public synchronized void sendFailed( HAHttpTask task ) {
        Message msg = Message.obtain();
        msg.what = 16;
        msg.obj = task;
        handler.sendMessage( msg );
    }

    public synchronized void sendCancelled( HAHttpTask task ) {
        Message msg = Message.obtain();
        msg.what = 8;
        msg.obj = task;
        handler.sendMessage( msg );
    }

    /**
     * Expects task.state to be set already. Plugins run before observers, so listeners see the
     * request or response after the plugins have handled it. State 2 runs no plugins.
     */
    private void dispatch( HAHttpTask task ) {

        if ( task.state == 1 ) {

            for ( HAHttpTaskPrePlugin prePlugin : task.getPrePlugins() ) {
                prePlugin.onHttpTaskPrePluginExecute( task, task.requestData );
            }

        } else if ( task.state == 4
                || task.state == 16
                || task.state == 8 ) {

            for ( HAHttpTaskPostPlugin postPlugin : task.getPostPlugins() ) {
                postPlugin.onHttpTaskPostPluginExecute( task, task.responseData );
            }

        }

        ArrayList< HATaskObserver > idxObservers = observersByKey.get( "idx" + task.taskId );

        if ( idxObservers != null ) {
            // Copying first lets an observer add or remove registrations inside its callback
            // without disturbing this loop.
            CopyOnWriteArrayList< HATaskObserver > tarObservers =
                    new CopyOnWriteArrayList< HATaskObserver >( idxObservers );
            if ( tarObservers != null ) {
                for ( HATaskObserver observer : tarObservers ) {
                    observer.onTaskEvent( task );
                }
            }
        }

        if ( task.label != null ) {
            ArrayList< HATaskObserver > flgObservers = observersByKey.get( "flg" + task.label );

            if ( flgObservers != null ) {
                CopyOnWriteArrayList< HATaskObserver > tarObservers =
                        new CopyOnWriteArrayList< HATaskObserver >( flgObservers );
                if ( tarObservers != null ) {
                    for ( HATaskObserver observer : tarObservers ) {
                        observer.onTaskEvent( task );
                    }
                }
            }
        }

    }

    // Returns null when an equivalent observer is already registered under the key.
    private ArrayList< HATaskObserver > obtainObservers( final String idefName, final Object obj, final int state, final String extra, final String key ) {

        boolean illegalTarget = false;

        ArrayList< HATaskObserver > observers = observersByKey.get( key );
        if ( observers == null ) {
            observers = new ArrayList< HATaskObserver >();
            observersByKey.put( key, observers );
        }

        // Only HATaskDelegateObserver.matches can return true, and only for the same observer
        // class and an equal target.
        for ( HATaskObserver observer : observers ) {
            if ( observer.matches( idefName, obj, state, extra ) == true ) {
                illegalTarget = true;
                break;
            }
        }

        return ( illegalTarget == true ) ? null : observers;

    }

    public interface HAHttpTaskBlock {

        public void onTaskReady( final HAHttpTask task );

    }

    public interface HAHttpTaskListener {

        public void onTaskQueued( final HAHttpTask task );

        public void onTaskRunning( final HAHttpTask task );

        public void onTaskSucceeded( final HAHttpTask task );

        public void onTaskFailed( final HAHttpTask task );

        public void onTaskCancelled( final HAHttpTask task );

        public void onTaskFinished( final HAHttpTask task );

    }

    /**
     * Each message carries a state value in what and the task in obj. Any other what value is
     * ignored.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage( Message msg ) {

            switch ( msg.what ) {
                case 2: {
                    HAHttpTask task = ( HAHttpTask )msg.obj;

                    if ( task != null ) {
                        task.state = 2;
                        dispatch( task );
                    }
                }
                break;

                case 4: {
                    HAHttpTask task = ( HAHttpTask )msg.obj;

                    if ( task != null ) {
                        task.state = 4;
                        dispatch( task );
                        // Cleared after dispatch, so index observers still receive the final
                        // event. Label observers are kept.
                        clearIndex( task.taskId );
                    }

                }
                break;

                case 16: {
                    HAHttpTask task = ( HAHttpTask )msg.obj;

                    if ( task != null ) {
                        task.state = 16;
                        dispatch( task );
                        clearIndex( task.taskId );
                    }

                }
                break;

                case 8: {
                    HAHttpTask task = ( HAHttpTask )msg.obj;

                    if ( task != null ) {
                        task.state = 8;
                        dispatch( task );
                        clearIndex( task.taskId );
                    }

                }
                break;

                default:
                    break;
            }

        }
    };

    /**
     * target is the value that removeObserversOf compares against, and matches decides duplicates
     * in obtainObservers.
     */
    private abstract class HATaskObserver {

        public Object target;

        public HATaskObserver() {}

        public abstract boolean matches( final String idefName, final Object obj, final int state, final String extra );

        public abstract void onTaskEvent( final HAHttpTask task );

    }

    private class HATaskDelegateObserver extends HATaskObserver {

        private HATaskDelegateObserver() {}

        @Override
        public boolean matches( final String idefName, final Object obj, final int state, final String extra ) {
            if ( this.getClass().getName().equals( idefName ) == true ) {
                if ( this.target.equals( obj ) == true ) return true;
            }

            return false;
        }

        @Override
        public void onTaskEvent( final HAHttpTask task ) {
            if ( this.target != null ) {

                HAHttpTaskListener listener = ( HAHttpTaskListener )this.target;

                // Each final state calls its own callback and then onTaskFinished, so
                // onTaskFinished follows success, failure and cancellation alike.
                switch ( task.state ) {
                    case 1: {
                        listener.onTaskQueued( task );
                    }
                    break;

                    case 2: {
                        listener.onTaskRunning( task );
                    }
                    break;

                    case 4: {
                        listener.onTaskSucceeded( task );
                        listener.onTaskFinished( task );
                    }
                    break;

                    case 8: {
                        listener.onTaskCancelled( task );
                        listener.onTaskFinished( task );
                    }
                    break;

                    case 16: {
                        listener.onTaskFailed( task );
                        listener.onTaskFinished( task );
                    }
                    break;

                    default:
                        break;
                }

            }
        }

    }

    private class HATaskBlockObserver extends HATaskObserver {

        public HAHttpTaskBlock block;
        public int             flags;

        private HATaskBlockObserver() {}

        @Override
        public boolean matches( final String idefName, final Object obj, final int state, final String extra ) {
            return false;
        }

        @Override
        public void onTaskEvent( final HAHttpTask task ) {
            if ( block != null ) {

                // Runs when the task's state bit is set in flags. With flags 20 and state 16, 20 &
                // 16 = 16, so the block runs; with state 2, 20 & 2 = 0, so it does not.
                if ( ( flags & task.state ) != 0 ) {
                    block.onTaskReady( task );
                }

            }
        }

    }

}

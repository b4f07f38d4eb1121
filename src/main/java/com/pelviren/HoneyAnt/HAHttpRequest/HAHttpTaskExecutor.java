/*
 * Runs HAHttpTask instances on a bounded thread pool that shares one connection manager, and keeps
 * them in a synchronized list until they finish. submit enqueues a task, and dispatchPending hands
 * tasks with state 1 or below to the pool, marking them 2 so they are not picked twice. When a
 * worker ends, it removes its task, calls dispatchPending again and reports the outcome to
 * HAHttpTaskObserver. Cancelling by tag, or all, aborts each matching request, clears its tag,
 * request listener and plugins, and drops the task from the list. detach only unhooks a listener.
 */
package com.pelviren.HoneyAnt.HAHttpRequest;

import com.quatenix.common.util.DLog;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HAHttpTaskExecutor {
	
	protected class HttpTaskQueue {
		/**
		 * Holds both waiting and running tasks; a running task leaves only when its worker's
		 * finally block removes it. Every access locks this list.
		 */
		private List<HAHttpTask> tasks = new LinkedList<HAHttpTask>();
		
		public void enqueue(HAHttpTask task) {
			synchronized (this.tasks) {
				if (task != null) {
					this.tasks.add(task);
				}
			}
		}
		
		public void remove(HAHttpTask task) {
			synchronized (this.tasks) {
				if (task != null) {
					this.tasks.remove(task);
				}
			}
		}
		
		public void cancelByTag(Object tag) {
			synchronized (this.tasks) {
				
				if (tag != null) {
					int taskCount = this.tasks.size();
					if (taskCount > 0) {
						// Walks from the tail so that iter.remove does not shift the positions
						// still to visit. Each match is aborted before it is removed.
						ListIterator<HAHttpTask> iter = this.tasks.listIterator(taskCount);
						while (iter.hasPrevious()) {
							HAHttpTask task = iter.previous();
							if (tag.equals(task.tag)) {
								abortTask(task);
								iter.remove();
							}
						}
					}
				}
			}
		}
		
		public void cancelAll() {
			synchronized (this.tasks) {
				int tasksCount = this.tasks.size();
				if (tasksCount > 0) {
					ListIterator<HAHttpTask> iter = this.tasks.listIterator(tasksCount);
					while (iter.hasPrevious()) {
						HAHttpTask task = iter.previous();
						abortTask(task);
						iter.remove();
					}
				}
			}
		}
		
		/**
		 * Clears requestListener only where it equals the given object, leaving progressListener
		 * in place, and removes an equal plugin from both plugin lists.
		 */
		public synchronized void detachListener(Object listener) {
			
			synchronized (this.tasks) {
				if (listener != null) {
					int tasksCount = this.tasks.size();
					if (tasksCount > 0) {
						ListIterator<HAHttpTask> iter = this.tasks.listIterator(tasksCount);
						while (iter.hasPrevious()) {
							HAHttpTask task = iter.previous();
							if (listener.equals(task.requestListener)) {
								task.requestListener = null;
							}
							task.removePrePlugin(listener);
							task.removePostPlugin(listener);
						}
					}
				}
			}
		}
		
		/**
		 * Returns the oldest task with state 1 or below, or null if every listed task is already
		 * marked running.
		 */
		public HAHttpTask nextPending() {
			synchronized (this.tasks) {
				if (this.tasks.size() > 0) {
					ListIterator<HAHttpTask> iter = this.tasks.listIterator();
					while (iter.hasNext()) {
						HAHttpTask task = iter.next();
						if (task.state <= 1) {
							return task;
						}
					}
				}
				return null;
			}
		}
		
		public int size() {
			synchronized (this.tasks) {
				return this.tasks.size();
			}
		}
		
		/**
		 * Aborting a built request ends the task's read loop after the current chunk, and its
		 * worker then reports failure. progressListener is not cleared here.
		 */
		private void abortTask(HAHttpTask task) {
			if (task != null) {
				try {
					if (task.getRequest() != null) {
						task.getRequest().abort();
					}
					task.tag = null;
					task.requestListener = null;
					task.clearPrePlugins();
					task.clearPostPlugins();
				} catch (Exception e) {
					DLog.error(HAHttpTaskExecutor.class.getName(), e);
				}
			}
		}
	};
	
	protected class AsyncHAHttpTaskThread implements Runnable {
		private HAHttpTask task;
		public AsyncHAHttpTaskThread(HAHttpTask task) {
			this.task = task;
		}
		@Override
		public void run() {
			try {
				HAHttpTaskObserver.getInstance().sendRunning(this.task);
				this.task.execute(HAHttpTaskExecutor.this.connManager, HAHttpTaskExecutor.this.socketTimeout);
				// Removal and the next dispatch happen in finally, whatever the outcome.
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			} finally {
				HAHttpTaskExecutor.this.taskQueue.remove(this.task);
				HAHttpTaskExecutor.this.dispatchPending();
				// Outcome mapping: an aborted request is reported as failed and status 200 as
				// succeeded. Any other status goes to cancelled, including 0 when execute threw
				// before a response.
				if (this.task.getRequest() != null && this.task.getRequest().isAborted()) {
					HAHttpTaskObserver.getInstance().sendFailed(this.task);
				} else {
					if (this.task.responseData.statusCode == 200) {
						HAHttpTaskObserver.getInstance().sendSucceeded(this.task);
					} else {
						HAHttpTaskObserver.getInstance().sendCancelled(this.task);
					}
				}
			}
		}
	};
	
	private int corePoolSize = 2;
	private int maxPoolSize = 4;
	private int socketTimeout = 30 * 1000;
	private ThreadPoolExecutor threadPool = null;
	private BlockingQueue<Runnable> workQueue = null;
	private ThreadSafeClientConnManager connManager = null;
	
	private HttpTaskQueue taskQueue = new HttpTaskQueue();
	
	/**
	 * maxThread sets the core size, so maxThread 2 gives 2 core threads, up to 4 threads and a
	 * work queue of 2. Under CallerRunsPolicy, a task refused by a saturated pool runs on the
	 * thread that called dispatchPending.
	 */
	public HAHttpTaskExecutor(int maxThread) {
		this.corePoolSize = maxThread;
		this.maxPoolSize = this.corePoolSize * 2;
		this.workQueue = new ArrayBlockingQueue<Runnable>(this.corePoolSize);
		this.threadPool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, 0, TimeUnit.MILLISECONDS, this.workQueue, new ThreadPoolExecutor.CallerRunsPolicy());
		
		BasicHttpParams httpParams = new BasicHttpParams();
		
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(httpParams, "HttpComponents/1.1");
		HttpProtocolParams.setUseExpectContinue(httpParams, true);
		
		// One connection manager is shared by every task, with plain http on port 80 and https on
		// 443.
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		
		this.connManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
	}
	
	/**
	 * Notifies the observer, enqueues the task and tries to start it at once; a null task is
	 * ignored.
	 */
	public synchronized void submit(HAHttpTask task) {
		if (task != null) {
			HAHttpTaskObserver.getInstance().dispatchQueued(task);
			this.taskQueue.enqueue(task);
			dispatchPending();
		}
	}
	
	public synchronized void cancelByTag(Object tag) {
		this.taskQueue.cancelByTag(tag);
	}
	
	public synchronized void cancelAll() {
		this.taskQueue.cancelAll();
	}
	
	public synchronized void detach(Object listener) {
		this.taskQueue.detachListener(listener);
	}

	private synchronized void dispatchPending() {
		// Free slots are the maximum thread count minus running and queued runnables. With max 4,
		// 3 active and 0 queued, this gives 1, so at most one pending task starts.
		int available = this.maxPoolSize - this.threadPool.getActiveCount() - this.workQueue.size();
		if (available > 0 && this.taskQueue.size() > 0) {
			for (int i = 0; i < available; i++) {
				HAHttpTask task = this.taskQueue.nextPending();
				if (task != null) {
					// Marking the state before execute stops the next nextPending call from
					// returning the same task. When fewer tasks are pending than there are slots,
					// nextPending returns null and the remaining iterations do nothing.
					task.state = 2; // running
					this.threadPool.execute(new AsyncHAHttpTaskThread(task));
				}
			}
		}
	}
}

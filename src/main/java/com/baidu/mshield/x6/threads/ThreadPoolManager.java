/*
 * Holds one lazily created pool whose unbounded PriorityBlockingQueue orders waiting tasks through
 * their compareTo. getInstance creates the pool, execute submits a task unless the engine is
 * unloading, and shutdown stops the pool and clears the singleton so the next getInstance builds a
 * fresh one.
 */
package com.baidu.mshield.x6.threads;

import com.baidu.mshield.x6.EngineImpl;
import com.baidu.mshield.x6.util.OnImageChangedListener;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ThreadPoolManager {

	public static ThreadPoolManager instance = null;

	public ThreadPoolExecutor executor = null;

	/**
	 * 线程池允许最大线程数 默认Integer.MAX_VALUE。
	 */
	public static int maxPoolSize = Integer.MAX_VALUE;

	/**
	 * 线程大闲限制时间，单位秒。 默认120秒。
	 */
	public static long keepAliveSeconds = 120L;

	public ThreadPoolManager() {
		// Half the counted cores plus two, capped at 5: 2 cores give 3, and 8 cores give 6, capped
		// to 5.
		int corePoolSize = getCpuCount() / 2 + 2;
		corePoolSize = corePoolSize > 5 ? 5 : corePoolSize;

		// With an unbounded queue the executor adds threads past the core size only when the queue
		// refuses a task, which this queue does not.
		executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
				new PriorityBlockingQueue<Runnable>());
		executor.setThreadFactory(new PriorityThreadFactory());
	}

	public static ThreadPoolManager getInstance() {
		synchronized (ThreadPoolManager.class) {
			if (instance == null) {
				instance = new ThreadPoolManager();
			}
		}
		return instance;
	}

	public int getCpuCount() {
		try {
			return new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					// Only the name cpu plus a single digit counts, so at most ten cores are
					// found; a null listing throws and falls back to 2.
					if (Pattern.matches("cpu[0-9]", pathname.getName())) {
						return true;
					}
					return false;
				}
			}).length;
		} catch (Throwable e) {
			OnImageChangedListener.handleThrowable(e);
		}
		// Default to return 2 cores
		return 2;
	}

	public void shutdown() {
		try {
			executor.shutdownNow();
			instance = null;
		} catch (Throwable e) {
			OnImageChangedListener.handleThrowable(e);
		}
	}

	public void execute(TypeAttrAdapter pt) {
		try {
			if (EngineImpl.isUnload) {
				return;
			}
			executor.execute(pt);
		} catch (Throwable e) {
			OnImageChangedListener.handleThrowable(e);
		}
	}
}

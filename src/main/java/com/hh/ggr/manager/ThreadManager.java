/*
 * Lazily creates one shared three-thread pool and runs Runnables on it; class-level
 * synchronization keeps creation and cancellation from racing.
 */
package com.hh.ggr.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 自定义线程池管理类
 *
 */

public class ThreadManager {

    private static ThreadPoolExecutor mThreadPool;

    public synchronized static ThreadPoolExecutor getThreadPool() {
        // 单例模式创建线程池
        if (mThreadPool == null) {
            mThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        }
        return mThreadPool;
    }

    /**
     * 执行runnable
     */
    public synchronized static void execute(Runnable mRunnable) {
        if (null != mRunnable) {
            getThreadPool().execute(mRunnable);
        }
    }

    /**
     * 取消任务
     */
    public synchronized static void cancelTask() {
        if (mThreadPool != null) {
            // shutdownNow interrupts running tasks and drops queued ones; clearing the field lets
            // the next execute build a new pool.
            mThreadPool.shutdownNow();
            mThreadPool = null;
        }
    }
}

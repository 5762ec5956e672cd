/*
 * Lazily creates one shared, fixed pool of two worker threads, and execute2 submits tasks to it.
 */
package renvevik.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SightThreadPool {

    /**
     * The field is volatile so that the double-checked locking in getExecutor hands other threads
     * a fully constructed pool.
     */
    public static volatile ExecutorService executor;
    public static final int THREAD_POOL_SIZE = 2;

    /**
     * Every thread created gets the same name, so the pool's threads can't be told apart by name.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public final String threadName;

        public NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, threadName);
        }
    }

    public static void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (SightThreadPool.class) {
                if (executor == null) {
                    // Core and maximum sizes are both two, and the LinkedBlockingQueue is
                    // unbounded. Extra tasks therefore wait in the queue instead of being
                    // rejected, and the two threads never time out.
                    executor = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("yd_sight_thread"));
                }
            }
        }
        return executor;
    }

}

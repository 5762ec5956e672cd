/*
 * Shares one thread pool for background tasks, with five core threads, at most 100 threads, a
 * queue of ten and a 10000 second idle timeout.
 */
package app.util

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object TaskExecutor {

    private val workQueue: BlockingQueue<Runnable> = ArrayBlockingQueue(10)
    /**
     * Tasks go to new core threads first and then to the queue; the pool grows past five only once
     * ten tasks are queued, and execute throws RejectedExecutionException when 100 threads are
     * busy and the queue is full.
     */
    private var executor: ThreadPoolExecutor = ThreadPoolExecutor(
        5, 100,
        10000L, TimeUnit.SECONDS,
        workQueue,
        object : ThreadFactory {
            val counter = AtomicInteger()

            override fun newThread(runnable: Runnable): Thread {  //命名
                // Threads are named with a counter starting at 0.
                return Thread(runnable, "threadPool thread:" + counter.getAndIncrement())
            }
        })

    //执行任务
    fun execute(runnable: Runnable?) {
        executor.execute(runnable)
    }

}

package app.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Desc：Rx错误重试
 */

public class RetryWithDelay implements k.n.d_2<k.d_2<? extends Throwable>, k.d_2<?>> {

    /**
     * A retry is allowed only while retryNumber is at most retryCount.
     */
    public int retryCount = 1;
    public long initialDelay = 100;
    public long increaseDelay = 100;

    @Override
    public k.d_2<?> a(k.d_2<? extends Throwable> attempts) {
        return attempts
                .N(k.d_2.u(1, retryCount + 1), new k.n.e_2<Throwable, Integer, RetryAttempt>() {
                    @Override
                    public RetryAttempt a(Throwable throwable, Integer i) {
                        return new RetryAttempt(throwable, i);
                    }
                })
                .i(new k.n.d_2<RetryAttempt, k.d_2<?>>() {
                    @Override
                    public k.d_2<?> a(RetryAttempt attempt) {
                        // Only these three exception types are retried; any other error falls
                        // through at once.
                        if ((attempt.throwable instanceof ConnectException
                                || (attempt.throwable instanceof SocketTimeoutException)
                                || (attempt.throwable instanceof TimeoutException))
                                && attempt.retryNumber < retryCount + 1) {
                            // Delay grows linearly: with the default delays, retryNumber 1 waits
                            // 100 ms and retryNumber 2 waits 200 ms.
                            return k.d_2.F(initialDelay + (attempt.retryNumber - 1) * increaseDelay,
                                    TimeUnit.MILLISECONDS);
                        }
                        return k.d_2.h(attempt.throwable);
                    }
                });
    }

    /**
     * RetryAttempt
     */
    public class RetryAttempt {

        public int retryNumber;
        public Throwable throwable;

        public RetryAttempt(Throwable throwable, int retryNumber) {
            this.retryNumber = retryNumber;
            this.throwable = throwable;
        }

    }

}

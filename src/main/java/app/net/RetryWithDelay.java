/*
 * Rx retryWhen handler that resubscribes after a growing delay when the failure is a connect or
 * timeout error, and passes any other error through at once.
 */
package app.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Desc：Rx错误重试
 */

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Number of retries allowed; errors are numbered 1 to retryCount + 1, and the last number is
     * always re-emitted as the error.
     */
    public int retryCount = 1;
    public long initialDelay = 100;
    public long increaseDelay = 100;

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // Pairs each error with its attempt number from range(1, retryCount + 1), so zipWith
        // completes after that many errors.
        return attempts
                .zipWith(Observable.range(1, retryCount + 1), new Func2<Throwable, Integer, RetryAttempt>() {
                    @Override
                    public RetryAttempt call(Throwable throwable, Integer i) {
                        return new RetryAttempt(throwable, i);
                    }
                })
                .flatMap(new Func1<RetryAttempt, Observable<?>>() {
                    @Override
                    public Observable<?> call(RetryAttempt attempt) {
                        // With the defaults, a first ConnectException gets number 1, and 1 < 2
                        // passes, so the source is resubscribed after the timer. A second one gets
                        // number 2, fails the test and is re-emitted. UnknownHostException is not
                        // in the list and is never retried.
                        if ((attempt.throwable instanceof ConnectException
                                || (attempt.throwable instanceof SocketTimeoutException)
                                || (attempt.throwable instanceof TimeoutException))
                                && attempt.retryNumber < retryCount + 1) {
                            // Delay grows linearly: 100 + 0 * 100 = 100 ms for attempt 1, and with
                            // retryCount 3 the waits are 100, 200 and 300 ms.
                            return Observable.timer(initialDelay + (attempt.retryNumber - 1) * increaseDelay,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(attempt.throwable);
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

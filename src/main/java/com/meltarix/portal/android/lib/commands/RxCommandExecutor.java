package com.meltarix.portal.android.lib.commands;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@Deprecated
public final class RxCommandExecutor {

    /**
     * doCommand runs on the io scheduler and its result arrives on the main thread. A null result
     * becomes an error in RxJava 2.
     */
    public static <T> Observable<T> asyncObservable(final Command<T> command) {
        return Observable.fromCallable(command::doCommand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Executes commands asynchronous and logs occurring errors.
     * @param command the command to execute.
     * @return Disposable to be able to cancel the execution.
     */
    public static Disposable execute(final CompletableCommand command) {
        // Success is ignored; errors are only logged, tagged with the command's class.
        return execute(command, Functions.EMPTY_ACTION, new LogErrorAction(command));
    }

    public static Disposable execute(final CompletableCommand command,
                                     final Action onSuccess, final Consumer<Throwable> onError) {
        // Both callbacks run on the main thread, even when doCommand throws on the io thread.
        return Completable.fromAction(command::doCommand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Runs the command on the io scheduler; its result is ignored and errors are only logged.
     */
    public static <T> Disposable execute(final Command<T> command) {
        return execute(command, Functions.emptyConsumer(), new LogErrorAction(command));
    }

    /**
     * Runs the command on the io scheduler; its result or error arrives on the main thread.
     */
    public static <T> Disposable execute(final Command<T> command,
                                         final Consumer<? super T> onSuccess, final Consumer<? super Throwable> onError) {
        return asyncObservable(command).subscribe(onSuccess, onError);
    }

    public static final class LogErrorAction implements Consumer<Throwable> {
        public final String callerClass;

        public LogErrorAction(final Object caller) {
            // The class is captured here so the log names the command or screen that failed.
            this.callerClass = caller.getClass().toString();
        }

        @Override
        public void accept(final Throwable throwable) {
            Timber.e(throwable, "Error during Command: %s", callerClass);
        }
    }

}

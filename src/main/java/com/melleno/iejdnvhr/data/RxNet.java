package com.melleno.iejdnvhr.data;

import com.melleno.iejdnvhr.data.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 网络请求封装：在 io 线程请求，在主线程回调。status 为 "1" 时成功，否则把 message 交给 onFailure
 */
public class RxNet {

    /**
     * onSuccess receives getData(), which may be null.
     */
    public static <T> void request(Observable<BaseResponse<T>> observable, RxNetCallBack<T> callBack) {
        subscribe(observable, callBack, false);
    }

    /**
     * For responses without a payload: onSuccess receives the server message.
     */
    public static void requestWithoutBody(Observable<BaseResponse> observable, RxNetCallBack<String> callBack) {
        subscribe(observable, callBack, true);
    }

    /**
     * For retryWhen on a poll: after an error the chain starts again once the period has passed,
     * so one failed tick does not end the polling.
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryAfter(final long millis) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                // Each error is emitted again after the delay, which resubscribes the source. The
                // errors stream never completes, so retrying goes on until the subscription is
                // disposed.
                return errors.delay(millis, TimeUnit.MILLISECONDS);
            }
        };
    }

    /**
     * The raw BaseResponse and raw callback let one method serve both the typed form and the
     * message-only form.
     */
    @SuppressWarnings("unchecked")
    private static void subscribe(Observable<? extends BaseResponse> observable, final RxNetCallBack callBack, final boolean message) {
        // subscribeOn runs the request on the io pool. observeOn moves every callback to the main
        // thread, so callBack may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    // The Disposable is not kept, so nothing here can cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The constant comes first, so a null status counts as failure instead of
                        // throwing. A numeric 1 in the JSON also arrives as "1" through Gson.
                        if ("1".equals(response.getStatus())) {
                            callBack.onSuccess(message ? response.getMessage() : response.getData());
                        } else {
                            // The server message may be null and is passed on unchanged.
                            callBack.onFailure(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors also end in onFailure, as readable text, so a
                        // caller handles a single failure path.
                        callBack.onFailure(ExceptionHandle.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

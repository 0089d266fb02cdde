/*
 * Uploads a list of local file paths one after another and reports the server's file records
 * through a Bolts Task, completed on the main thread. Each public entry point checks the list and
 * turns it into a sequential RxJava chain of per-file requests. It collects every response and
 * then keeps only those whose body carries data, in input order. Per-file request errors are
 * turned into error responses, so a failed file drops out of the result instead of failing the
 * whole Task. Running chains are tracked in one shared container, so dispose cancels all of them.
 */
package com.tool.common.net;

import androidx.annotation.NonNull;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.tool.common.entity.response.CommonUploadFileInfo;
import com.tool.common.entity.response.CommonUploadResult;
import com.tool.common.util.optional.IterableChain;
import com.tool.common.util.optional.Maybe;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Pair;

import retrofit2.Response;

public class FileUploader {

    /**
     * Sole instance. The constructor is private, so every caller shares the disposables container
     * below.
     */
    private static final FileUploader INSTANCE = new FileUploader();
    /**
     * Holds one child container per running upload. Each child removes itself in doFinally when
     * its chain ends.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The result can be shorter than the input, because responses without a body or data are
     * skipped. For example, three files where the second response has no data give a two-element
     * list.
     */
    private static void completeWithParams(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessWithParams)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.setResult(list);
    }

    private static void completeByPath(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessByPath)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.setResult(list);
    }

    private static void completeUpload(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessUpload)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.setResult(list);
    }

    /**
     * True only if the response, its body and the body's data are all non-null. A null anywhere
     * along the chain yields false.
     */
    private static Boolean isSuccessWithParams(final Response<CommonUploadResult<CommonUploadFileInfo>> it) {
        return Maybe.ofNullable(it)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .orElse(null) != null;
    }

    /**
     * Same test as isSuccessWithParams.
     */
    private static Boolean isSuccessByPath(final Response<CommonUploadResult<CommonUploadFileInfo>> it) {
        return Maybe.ofNullable(it)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .orElse(null) != null;
    }

    private static Boolean isSuccessUpload(final Response<CommonUploadResult<CommonUploadFileInfo>> it) {
        return Maybe.ofNullable(it)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .orElse(null) != null;
    }


    /**
     * Receives errors that get past the per-file onErrorReturn. The whole Task fails with them.
     */
    private static void failWithParams(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.setError(toException(throwable));
    }


    private static void failByPath(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.setError(toException(throwable));
    }

    private static void failUpload(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.setError(toException(throwable));
    }


    /**
     * onErrorReturn turns a failed request into a response object, so concatMap moves on to the
     * next file. subscribeOn runs the request on the IO scheduler.
     */
    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadAllWithParams(String path, List<Pair<String, String>> params, String imagePath) throws Exception {
        return NetApi.Requests.uploadFileWithParams(imagePath, path, params)
                .onErrorReturn(RequestErrorHelper::toErrorResponse)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the uploadImageResult request and passes module through as the path argument.
     */
    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadSingleByUrl(String path, String imagePath) throws Exception {
        return NetApi.Requests.uploadImageResult(imagePath, path)
                .onErrorReturn(RequestErrorHelper::toErrorResponse)
                .subscribeOn(Schedulers.io());
    }

    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadSingleByPath(String path, String imagePath) throws Exception {
        // Same request as uploadAllWithParams, but with null params.
        return NetApi.Requests.uploadFileWithParams(imagePath, path, null)
                .onErrorReturn(RequestErrorHelper::toErrorResponse)
                .subscribeOn(Schedulers.io());
    }

    private FileUploader() {
    }

    public static FileUploader getInstance() {
        return INSTANCE;
    }

    /**
     * The Task resolves with one record per file whose response carried data, in the order of
     * images.
     */
    public Task<List<CommonUploadFileInfo>> uploadFilesWithParams(@NonNull final List<String> images, String path, List<Pair<String, String>> params) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        // An empty list fails the Task at once, without starting a chain or touching the
        // disposables.
        if (images.isEmpty()) {
            out.setError(new RuntimeException("invalid params: 文件为空"));
            return out.getTask();
        }
        // A per-call child container lets doFinally remove exactly this chain from the shared set.
        // It is registered before subscribing, so dispose can reach it.
        final CompositeDisposable task = new CompositeDisposable();
        disposables.add(task);
        // concatMap uploads strictly one file at a time and keeps input order. observeOn moves
        // toList's single emission, and with it the Task completion, to the main thread.
        final Disposable disposable = Observable.fromIterable(images)
                .concatMap(imagePath -> uploadAllWithParams(path, params, imagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doFinally(() -> disposables.delete(task))
                .subscribe(out2 -> completeWithParams(out, out2), err -> failWithParams(out, err));
        task.add(disposable);

        return out.getTask();
    }

    /**
     * Same flow as uploadFilesWithParams, but each file goes through uploadSingleByUrl with
     * module.
     */
    public Task<List<CommonUploadFileInfo>> uploadFiles(@NonNull final List<String> images, String module) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        if (images.isEmpty()) {
            out.setError(new RuntimeException("invalid params: 文件为空"));
            return out.getTask();
        }
        final CompositeDisposable task = new CompositeDisposable();
        disposables.add(task);
        final Disposable disposable = Observable.fromIterable(images)
                .concatMap(imagePath -> uploadSingleByUrl(module, imagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doFinally(() -> disposables.delete(task))
                .subscribe(out1 -> completeUpload(out, out1), err -> failUpload(out, err));
        task.add(disposable);

        return out.getTask();
    }

    /**
     * Same flow again, with each file going through uploadSingleByPath without params.
     */
    public Task<List<CommonUploadFileInfo>> uploadFilesByPath(@NonNull final List<String> images, String path) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        if (images.isEmpty()) {
            out.setError(new RuntimeException("invalid params: 文件为空"));
            return out.getTask();
        }
        final CompositeDisposable task = new CompositeDisposable();
        disposables.add(task);
        final Disposable disposable = Observable.fromIterable(images)
                .concatMap(imagePath -> uploadSingleByPath(path, imagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doFinally(() -> disposables.delete(task))
                .subscribe(out3 -> completeByPath(out, out3), err -> failByPath(out, err));
        task.add(disposable);

        return out.getTask();
    }

    /**
     * Bolts setError takes an Exception, so throwables that are not Exceptions, such as Errors,
     * are wrapped in a RuntimeException.
     */
    private static Exception toException(Throwable throwable) {
        if (throwable instanceof Exception) {
            return (Exception) throwable;
        } else {
            return new RuntimeException(throwable);
        }
    }

    /**
     * Disposes every running chain, which leaves their Tasks neither completed nor failed. After
     * this, the shared container disposes anything added to it, so later uploads are cancelled as
     * soon as they start.
     */
    public void dispose() {
        disposables.dispose();
    }
}

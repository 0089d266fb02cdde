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

    private static final FileUploader INSTANCE = new FileUploader();
    private final CompositeDisposable disposables = new CompositeDisposable();


    private static void completeWithParams(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessWithParams)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.d(list);
    }

    private static void completeByPath(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessByPath)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.d(list);
    }

    private static void completeUpload(TaskCompletionSource<List<CommonUploadFileInfo>> out, List<Response<CommonUploadResult<CommonUploadFileInfo>>> results) throws Exception {
        final List<CommonUploadFileInfo> list = IterableChain.wrap(results)
                .filter(FileUploader::isSuccessUpload)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .toList();
        out.d(list);
    }

    private static Boolean isSuccessWithParams(final Response<CommonUploadResult<CommonUploadFileInfo>> it) {
        return Maybe.ofNullable(it)
                .map(Response::body)
                .map(CommonUploadResult::getData)
                .orElse(null) != null;
    }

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


    private static void failWithParams(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.c(toException(throwable));
    }


    private static void failByPath(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.c(toException(throwable));
    }

    private static void failUpload(TaskCompletionSource<List<CommonUploadFileInfo>> out, Throwable throwable) throws Exception {
        out.c(toException(throwable));
    }


    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadAllWithParams(String path, List<Pair<String, String>> params, String imagePath) throws Exception {
        return NetApi.instance.uploadFileWithParams(imagePath, path, params)
                .h4(RequestErrorHelper::toErrorResponse)
                .J5(Schedulers.d());
    }

    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadSingleByUrl(String path, String imagePath) throws Exception {
        return NetApi.instance.uploadFile(imagePath, path)
                .h4(RequestErrorHelper::toErrorResponse)
                .J5(Schedulers.d());
    }

    private static ObservableSource<Response<CommonUploadResult<CommonUploadFileInfo>>> uploadSingleByPath(String path, String imagePath) throws Exception {
        return NetApi.instance.uploadFileByPath(imagePath, path)
                .h4(RequestErrorHelper::toErrorResponse)
                .J5(Schedulers.d());
    }

    private FileUploader() {
    }

    public static FileUploader getInstance() {
        return INSTANCE;
    }

    public Task<List<CommonUploadFileInfo>> uploadFilesWithParams(@NonNull final List<String> images, String path, List<Pair<String, String>> params) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        if (images.isEmpty()) {
            out.c(new RuntimeException("invalid params: 文件为空"));
            return out.a();
        }
        final Disposable disposable = Observable.P2(images)
                .l2(imagePath -> uploadAllWithParams(path, params, imagePath))
                .b4(AndroidSchedulers.mainThread())
                .Y6()
                .x1()
                .F5(out2 -> completeWithParams(out, out2), err -> failWithParams(out, err));
        disposables.b(disposable);

        return out.a();
    }

    public Task<List<CommonUploadFileInfo>> uploadFiles(@NonNull final List<String> images, String module) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        if (images.isEmpty()) {
            out.c(new RuntimeException("invalid params: 文件为空"));
            return out.a();
        }
        final Disposable disposable = Observable.P2(images)
                .l2(imagePath -> uploadSingleByUrl(module, imagePath))
                .b4(AndroidSchedulers.mainThread())
                .Y6()
                .x1()
                .F5(out1 -> completeUpload(out, out1), err -> failUpload(out, err));
        disposables.b(disposable);

        return out.a();
    }

    public Task<List<CommonUploadFileInfo>> uploadFilesByPath(@NonNull final List<String> images, String path) {
        final TaskCompletionSource<List<CommonUploadFileInfo>> out = new TaskCompletionSource<>();
        if (images.isEmpty()) {
            out.c(new RuntimeException("invalid params: 文件为空"));
            return out.a();
        }
        final Disposable disposable = Observable.P2(images)
                .l2(imagePath -> uploadSingleByPath(path, imagePath))
                .b4(AndroidSchedulers.mainThread())
                .Y6()
                .x1()
                .F5(out3 -> completeByPath(out, out3), err -> failByPath(out, err));
        disposables.b(disposable);

        return out.a();
    }

    private static Exception toException(Throwable throwable) {
        if (throwable instanceof Exception) {
            return (Exception) throwable;
        } else {
            return new RuntimeException(throwable);
        }
    }

    public void dispose() {
        disposables.f();
    }
}

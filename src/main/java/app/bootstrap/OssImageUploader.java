/*
 * Uploads local images to OSS through an RxJava 1 chain and emits one ImageUpBean per uploaded
 * object, holding the object's URL. One STS token request yields temporary credentials, an OSS
 * client is built from them, and only then are the paths emitted one by one. Each path is either
 * re-saved as a JPEG or copied, watermarked and saved, then uploaded with a generated key. An
 * OssClientHolder created per upload call carries the client and config from the init step to the
 * upload step, which relies on them being set before any path arrives. The chain subscribes on the
 * io scheduler and delivers on the Android main thread, and any failed image ends the stream with
 * an error.
 */
package app.bootstrap;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.OssBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.water.WaterMaskView;

import app.widget.watermark.WatermarkUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OssImageUploader {

    /**
     * OSS 客户端及其配置的持有者
     */
    public static class OssClientHolder {
        /**
         * Null until initOssClient's flatMap assigns it, which happens before that flatMap emits
         * any image.
         */
        public OSS client;
        /**
         * Server-issued config: the upload step reads the bucket name, key prefix and URL base
         * from it.
         */
        public OssBean config;
    }

    /**
     * 将 Bitmap Observable 转换为文件路径 Observable
     */
    public static Observable<String> bitmapToFilePath(Observable<Bitmap> bitmapObservable) {
        // concatMap keeps bitmaps in input order; each bitmap is written to a file and only that
        // file's path goes downstream.
        return bitmapObservable
                .concatMap(bitmap -> {
                    File file = BitmapUtils.saveBitmapAsJpeg(bitmap);
                    return Observable.just(file);
                })
                .concatMap(file -> Observable.just(file.getPath()));
    }

    /**
     * 将文件路径对应的图片另存后返回新的文件路径
     */
    public static Observable<String> compressFilePath(Context context, Observable<String> pathObservable) {
        // The emitted path is the file that BitmapUtils returns, not the input path, so the upload
        // step sends and later deletes that saved file.
        return pathObservable
                .concatMap(path -> {
                    File file = BitmapUtils.saveFileAsJpeg(context, path);
                    return Observable.just(file);
                })
                .concatMap(file -> Observable.just(file.getPath()));
    }

    /**
     * 先初始化 OSS 客户端，再逐个发射 imageList 中的元素
     *
     * @param holder     用于传递 client 和 config 的持有者
     * @param imageList  透传的图片列表
     * @param <T>        图片列表元素类型
     * @return Observable 逐个发射 imageList 中的元素
     */
    public static <T> Observable<T> initOssClient(OssClientHolder holder, List<T> imageList) {
        // One STS request is made per call, whatever the list size. For an empty list the client
        // is still built, but no item is emitted and no ImageUpBean follows.
        return App.instance.getApiService().getStsToken(UserPrefs.getToken(App.getApp()))
                .flatMap(response -> {
                    try {
                        OssBean ossBean = response.data;
                        OSSStsTokenCredentialProvider credentialProvider =
                                new OSSStsTokenCredentialProvider(
                                        ossBean.getOss_accesskey_id(),
                                        ossBean.getOss_accesskey_secret(),
                                        ossBean.getOss_security_token()
                                );
                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 * 1000 gives 15000 ms for both connect and socket timeouts, with at
                        // most 5 concurrent requests and 2 retries after an error.
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);
                        // Both holder fields are written before Observable.from emits, so every
                        // downstream item sees a ready client and config.
                        holder.client = new OSSClient(App.getApp(), ossBean.getOss_url(), credentialProvider, conf);
                        holder.config = ossBean;
                        return Observable.from(imageList);
                    } catch (Exception e) {
                        // Any exception while building, for example a null response.data, becomes
                        // an error with a fixed message; the original exception is not attached.
                        return Observable.error(new Throwable("构建Oss失败"));
                    }
                });
    }

    /**
     * 为图片添加水印
     */
    public static Observable<Bitmap> addWaterMark(Context context, Observable<String> pathObservable,
                                                  WaterMaskView waterMaskView) {
        return pathObservable
                .concatMap(path -> {
                    // The original file is copied into the cache before watermarking, and the
                    // watermarked Bitmap is later saved again by bitmapToFilePath.
                    File cacheFile = FileCacheUtils.toCacheFile(path);
                    return Observable.just(cacheFile);
                })
                .concatMap(file -> Observable.just(WatermarkUtils.addWatermark(context, file, waterMaskView)));
    }

    /**
     * 上传图片列表到 OSS
     *
     * @param imagePathList 图片路径列表
     * @param context       上下文
     * @return Observable<ImageUpBean>，成功时返回图片URL
     */
    public static Observable<ImageUpBean> uploadImages(List<String> imagePathList, Context context) {
        // Passing a null view selects the compressFilePath branch in uploadImagesWithWatermark.
        return uploadImagesWithWatermark(imagePathList, context, null);
    }

    /**
     * 上传图片列表到 OSS（带水印）
     *
     * @param imagePathList 图片路径列表
     * @param context       上下文
     * @param waterMaskView 水印视图，为 null 时不添加水印
     * @return Observable<ImageUpBean>，成功时返回图片URL
     */
    public static Observable<ImageUpBean> uploadImagesWithWatermark(List<String> imagePathList, Context context,
                                                                    WaterMaskView waterMaskView) {
        // A fresh holder per call keeps separate upload calls from sharing or overwriting each
        // other's client.
        OssClientHolder holder = new OssClientHolder();

        // Emits the raw paths only after the client and config are set.
        Observable<String> orderedObservable = initOssClient(holder, imagePathList);

        // 根据是否需要水印决定处理链
        return (waterMaskView != null
                ? bitmapToFilePath(addWaterMark(context, orderedObservable, waterMaskView))
                : compressFilePath(context, orderedObservable))
                .flatMap(path -> {
                    try {
                        // The object key is oss_file_name + formatted current time + "/" + random
                        // UUID + ".jpg". With prefix P and date text D, it becomes P + D + "/" +
                        // uuid + ".jpg".
                        PutObjectRequest put = new PutObjectRequest(
                                holder.config.getOss_bucket_name(),
                                holder.config.getOss_file_name() + DateUtils.formatDate(System.currentTimeMillis()) + "/" + UUID.randomUUID().toString() + ".jpg",
                                path

                        );
                        // putObject blocks until the upload finishes and runs on the io scheduler
                        // thread set below.
                        PutObjectResult result = holder.client.putObject(put);
                        // 通过状态码判断是否上传成功
                        int code = result.getStatusCode();
                        // Only status 200 counts as success. Both outcomes delete the local file
                        // before emitting, so a failed image is not kept for a retry.
                        if (code == 200) {
                            FileCacheUtils.deleteCacheFile(path);
                            // The URL is oss_url followed directly by the key, with no separator
                            // added.
                            return Observable.just(new ImageUpBean(holder.config.getOss_url() + put.getObjectKey()));
                        } else {
                            FileCacheUtils.deleteCacheFile(path);
                            return Observable.error(new Throwable("上传失败"));
                        }
                    } catch (Exception e) {
                        // 异常时也清理缓存文件
                        FileCacheUtils.deleteCacheFile(path);
                        e.printStackTrace();
                        // The exception message is appended to the error text so the subscriber
                        // can show the cause.
                        return Observable.error(new Throwable("上传失败" + e.getMessage()));
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

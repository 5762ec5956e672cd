/*
 * Static entry point that stores the context, app key, SDK configuration and signing codec in
 * shared static fields, then routes face liveness, ID card capture and recognition, business
 * licence recognition and file uploads to their modules. init must run first, because the network
 * code reads appKey, sdkConfig and cryptoProvider straight from these fields. Every start and
 * recognize method first calls CommonUtils.hasMissingInitParams. When that check reports missing
 * values, the method only logs initErrorMessage and returns without touching the caller's
 * callback. The two upload methods skip this check.
 */
package renvevik.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.idcard.IdCardCallback;
import app.idcard.IdCardVerifier;
import app.calnovo.LiveVerifier;
import app.calnovo.CalnoVoCallback;
import app.net.config.SignatureCodec;
import app.ocr.license.BusinessLicenseCallback;
import app.ocr.license.BusinessLicenseUploader;
import app.upload.ks3.Ks3ImageUploader;
import app.upload.ks3.Ks3ObjectUploader;
import app.upload.ks3.UploadCallback;
import app.upload.ks3.UploadTaskListener;

import com.wellatro.framework.mobile.insight.config.IdentityCardType;
import com.wellatro.framework.mobile.insight.config.ScreenOrientation;

import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;

import java.io.File;

public class RenveVik {

    /**
     * These fields are shared with the rest of the SDK. They stay set even when the
     * missing-parameter check fails, because init assigns all four before it runs the check.
     */
    public static Context appContext;
    public static String appKey;
    public static SignatureCodec cryptoProvider;
    public static SdkConfig sdkConfig;

    /**
     * This message is logged, never thrown, whenever the missing-parameter check fails.
     */
    public static final String initErrorMessage = "RenveVik init\u521d\u59cb\u5316\u5931\u8d25\u8bf7\u68c0\u67e5\u4f20\u5165\u53c2\u6570\u662f\u5426\u6b63\u786e";


    /**
     * init assigns the statics and the debug flag first, then runs the check. The two uploader
     * singletons are initialised with the context only when the check passes. Calling init again
     * overwrites all four fields.
     */
    public static void init(Context context, String appKey, boolean debug, SdkConfig sdkConfig, SignatureCodec cryptoProvider) {

        RenveVik.appKey = appKey;
        RenveVik.appContext = context;
        RenveVik.cryptoProvider = cryptoProvider;
        RenveVik.sdkConfig = sdkConfig;
        AppLogger.setDebug(debug);
        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            Ks3ObjectUploader.getInstance().init(context);
            Ks3ImageUploader.getInstance().init(context);
            AppLogger.info("RenveVik init succeed............");
            AppLogger.info("RenveVik VersionIfno: RENVEVIK_SDK_VERSION : 1.1.7--XIDCARD_QUALITY_VERSION : 1.1.7");
        } else {
            AppLogger.error(initErrorMessage);
        }
    }


    /**
     * Face liveness check: forwards its arguments unchanged to LiveVerifier.startCalnoVo.
     */
    public static void startFaceCalnoVo(Context context, String idCardNumber,
                                        String realName,
                                        String livingActionCode,
                                        CalnoVoCallback callback) {

        // When this guard fails, the callback is never invoked, so the caller gets no signal
        // beyond the log line.
        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            LiveVerifier.startCalnoVo(context, idCardNumber, realName, livingActionCode,
                    callback);
        } else {
            AppLogger.error(initErrorMessage);
        }
    }

    /**
     * This uses the same guard, and orientation, card type and request code pass unchanged to
     * IdCardVerifier.startIdCardDetect.
     */
    public static void startIdCardActivity(Activity activity, ScreenOrientation orientation, IdentityCardType cardType, int requestCode) {


        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            IdCardVerifier.startIdCardDetect(activity, orientation, cardType,
                    requestCode);
        } else {
            AppLogger.error(initErrorMessage);
        }

    }

    /**
     * This is the Fragment counterpart of startIdCardActivity and goes to
     * IdCardVerifier.startIdCardDetectFromFragment under the same guard.
     */
    public static void startIdCardFragment(Fragment fragment, ScreenOrientation orientation,
                                           IdentityCardType cardType, int requestCode) {


        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            IdCardVerifier.startIdCardDetectFromFragment(fragment, orientation, cardType, requestCode);
        } else {
            AppLogger.error(initErrorMessage);
        }
    }



    /**
     * There is no missing-parameter check here. The call goes straight to the image uploader
     * singleton, which init sets up only when its own check passed.
     */
    public static void uploadFile(File file, String customer, UploadCallback callback, String proxyAddr) {
        Ks3ImageUploader.getInstance().upload(file, customer, callback, proxyAddr);

    }

    /**
     * Like uploadFile, this is unguarded, but it uses the object uploader with a file type and a
     * task listener instead of a customer and proxy address.
     */
    public static void uploadFileSimple(File file, String fileType, UploadTaskListener listener) {
        Ks3ObjectUploader.getInstance().upload(file, fileType, listener);

    }


    /**
     * A single image and its IdentityCardType go to IdCardVerifier.uploadCardSide.
     */
    public static void recognizeIdCard(IdentityCardType idCard, File img, IdCardCallback callback) {

        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            IdCardVerifier.uploadCardSide(idCard, img, callback);
        } else {
            AppLogger.error(initErrorMessage);
        }
    }

    /**
     * The two images keep their order: idCardImg is the first argument of uploadPortrait and
     * idCardFlagImg the second.
     */
    public static void recognizeIdCardPair(File idCardImg, File idCardFlagImg, IdCardCallback callback) {

        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            IdCardVerifier.uploadPortrait(idCardImg, idCardFlagImg, callback);
        } else {
            AppLogger.error(initErrorMessage);
        }
    }

    /**
     * The image goes to BusinessLicenseUploader.recognize under the same guard.
     */
    public static void uploadLogFile(File img, BusinessLicenseCallback callback) {

        boolean hasMissingParams = CommonUtils.hasMissingInitParams();
        if (!hasMissingParams) {
            BusinessLicenseUploader.recognize(img, callback);

        } else {
            AppLogger.error(initErrorMessage);
        }
    }

}

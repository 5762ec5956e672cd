/*
 * Holds the shared constants for life-account authentication: the log tag, a data key, request and
 * error codes, mode and type flags, preview and image sizes, labels and resource paths. Most
 * values are plain integers with no enclosing type, so the compiler cannot stop one group's value
 * from being passed where another group's value is expected.
 */
package app.identity.auth

/**
 * 生活账号认证常量
 */
internal object AuthConstants {

    // ------- 日志 -------
    const val LIFE_ACCOUNT_AUTH_TAG = "LifeAccountAuth"

    const val AUTH_TYPE_KEY = "auth_type"

    // 认证模式
    const val MODE_NONE = 0
    /**
     * Several groups reuse the same small integers 1, 2 and 3, so a value means something only
     * together with the key or field it was read from.
     */
    const val MODE_ID_CARD_FRONT = 1
    const val MODE_ID_CARD_BACK = 2

    // ------- 请求码 -------
    const val REQUEST_PICK_PHOTO = 101
    const val REQUEST_CAPTURE = 102
    const val REQUEST_CROP = 103

    // ------- 认证方式 -------
    const val PHOTO_TYPE_PORTRAIT = 1
    const val PHOTO_TYPE_EMBLEM = 2
    const val PHOTO_TYPE_ID = 3
    const val OCR_TYPE_FRONT = 1
    const val OCR_TYPE_BACK = 2

    // ------- 拍照来源 -------
    const val SOURCE_CAMERA = 1
    const val SOURCE_ALBUM = 2

    // ------- 摄像头方向 -------
    const val CAMERA_FACING_BACK = 1
    const val CAMERA_FACING_FRONT = 2

    // ------- 预览尺寸 -------
    const val PREVIEW_WIDTH = 480
    /**
     * At 480 by 640, the preview is portrait with a 3:4 width-to-height ratio.
     */
    const val PREVIEW_HEIGHT = 640
    const val PREVIEW_QUALITY = 50

    // ------- 错误码 -------
    const val ERROR_CODE_NO_PERMISSION = 101
    /**
     * REQUEST_PICK_PHOTO and REQUEST_CAPTURE share the values 101 and 102 with the first two error
     * codes, so request codes and error codes must never be compared with each other.
     */
    const val ERROR_CODE_CAMERA = 102
    const val ERROR_CODE_NETWORK = 201
    /**
     * Error codes fall into three bands by hundreds: 101–102, 201–202 and 301–305.
     */
    const val ERROR_CODE_TIMEOUT = 202
    const val ERROR_CODE_LIVENESS_FAIL = 301
    const val ERROR_CODE_OCR_FAIL = 302
    const val ERROR_CODE_UPLOAD_FAIL = 303
    const val ERROR_CODE_PARSE_FAIL = 304
    const val ERROR_CODE_SERVER_FAIL = 305

    // ------- 分析阶段 -------
    const val SIDE_FRONT = 1
    const val SIDE_BACK = 2

    // 分析结果
    const val OCR_SUCCESS = 1

    // ------- 定位精度 -------
    const val LEVEL_LOW = 10
    /**
     * Accuracy levels rise in steps of 10, so LOW < MEDIUM < HIGH holds when they are compared by
     * order.
     */
    const val LEVEL_MEDIUM = 20
    const val LEVEL_HIGH = 30

    // ------- 实体类型 -------
    const val ENTITY_TYPE_PERSONAL = 1
    const val ENTITY_TYPE_ENTERPRISE = 2

    // ------- 活体检测模式 -------
    const val MEGLIVE_MODE = "meglive"
    const val STILL_MODE = "still"
    const val FLASH_MODE = "flash"

    // ------- 活体检测动作编号 -------
    const val ACTION_NONE = 0
    /**
     * Action numbers run one apart from ACTION_NONE at 0 up to ACTION_STEP_6 at 6.
     */
    const val ACTION_STEP_1 = 1
    const val ACTION_STEP_2 = 2
    const val ACTION_STEP_3 = 3
    const val ACTION_STEP_4 = 4
    const val ACTION_STEP_5 = 5
    const val ACTION_STEP_6 = 6

    // ------- 检测模式 -------
    const val DETECT_MODE_BLINK = 1
    const val DETECT_MODE_NOD = 2

    // ------- 策略 -------
    const val STRATEGY_ONE = 1
    const val STRATEGY_TWO = 2
    const val STRATEGY_THREE = 3

    // ------- 实体标签 -------
    const val INDIVIDUAL_BUSINESS_LABEL = "个体工商户"
    const val ENTERPRISE_LABEL = "普通企业"

    // ------- 数据传递键 -------
    const val RAW_IMAGE_KEY = "raw_image"

    // ------- 其他 -------
    const val CAPTURE_LABEL = "拍照"
    const val ALBUM_LABEL = "相册"
    const val BUSINESS_LICENSE_CAMERA_PATH = "/ocr/business_license_camera.jpg"
    const val BUSINESS_LICENSE_PATH = "/ocr/business_license.jpg"
    const val ID_CARD_PORTRAIT_PATH = "/ocr/id_card/portrait_face.jpg"
    const val ID_CARD_EMBLEM_PATH = "/ocr/id_card/national_emblem_face.jpg"
    const val LIVENESS_VERIFY_PATH = "/alive_detect/verify"
    const val IMAGE_BYTE_LIMIT = 2103010
    const val JPEG_QUALITY = 24
    const val ID_NUMBER_ERROR_MESSAGE = "身份证号码有误"
    const val NAME_MISSING_MESSAGE = "姓名缺失"

}

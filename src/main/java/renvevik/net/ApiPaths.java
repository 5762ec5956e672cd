/*
 * Request paths that callers pass as the action argument to HttpClient, which appends them
 * directly to the server base URL. Paths are case-sensitive, so each one is sent exactly as
 * written here.
 */
package renvevik.net;

public class ApiPaths {

    /**
     * 获取ks3 token
     */
    public static final String tokenPath = "/ksy/Ksyun/getToken";

    public static final String bucketObjectIdPath = "/Ksy/ksyun/buildObectid";

    public static final String signaturePath = "/ksy/ks3api/signature";

    public static final String genPath = "/ksy/ks3api/gen";


    /**
     * 获取bizToken
     */
    public static final String bizTokenPath = "/Identify/IdOcr/getBizToken";

    public static final String verifyPath = "/Identify/IdOcr/verify";

    public static final String idCardOcrPath = "/Identify/IdOcr/idCardOcr";

    public static final String businessLicenseOcrPath = "/Identify/BusLicense/businessLicenseOcr";
}

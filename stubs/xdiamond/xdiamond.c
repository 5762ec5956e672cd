/*
 * Stand-in for libXDiamond, the native library that
 * com.wellatro.framework.mobile.xdiamond.SecretUtil loads (JNI sign, verify, AES and RSA).
 * The real library's keys can't be had: this one uses keys of its own, kept in stubs/xdiamond/keys
 * (build.sh embeds them), with real crypto from OpenSSL. useDebugKey picks keys/debug over
 * keys/release. stubs/server holds the other halves of the same key pairs:
 * - sign: SHA-256 with RSA (PKCS#1 v1.5) by the app's private key; the server checks it with
 *   app-public.pem.
 * - verify: checks the server's SHA-256/RSA signature with server-public.pem.
 * - rsaEncrypt: RSA-OAEP (SHA-1) by server-public.pem in blocks of up to k-42 bytes, each giving
 *   k bytes; the server opens it with server-private.pem.
 * - rsaDecrypt: opens such blocks with the app's private key (the server encrypts with
 *   app-public.pem).
 * - aes: AES-256-CBC, PKCS#7 padding, a random 16-byte IV in front of the ciphertext.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/pem.h>
#include <openssl/rand.h>
#include <openssl/rsa.h>
#include "keys.h"

#define JNI_NAME(n) Java_com_wellatro_framework_mobile_xdiamond_SecretUtil_##n

typedef struct { unsigned char *data; size_t len; } buf_t;

static EVP_PKEY *load_key(const char *pem, int private_key) {
    BIO *bio = BIO_new_mem_buf(pem, -1);
    EVP_PKEY *key = private_key ? PEM_read_bio_PrivateKey(bio, NULL, NULL, NULL)
                                : PEM_read_bio_PUBKEY(bio, NULL, NULL, NULL);
    BIO_free(bio);
    return key;
}

static EVP_PKEY *app_private(jboolean debug) { return load_key(debug ? DEBUG_APP_PRIVATE : RELEASE_APP_PRIVATE, 1); }
static EVP_PKEY *server_public(jboolean debug) { return load_key(debug ? DEBUG_SERVER_PUBLIC : RELEASE_SERVER_PUBLIC, 0); }

static int aes_key(jboolean debug, unsigned char key[32]) {
    const char *hex = debug ? DEBUG_AES_KEY : RELEASE_AES_KEY;
    for (int i = 0; i < 32; i++) {
        unsigned int byte;
        if (sscanf(hex + 2 * i, "%2x", &byte) != 1) return 0;
        key[i] = (unsigned char) byte;
    }
    return 1;
}

static void trace(jboolean print_log, const char *what, size_t in, size_t out) {
    if (print_log) fprintf(stderr, "XDiamond: %s %zu -> %zu bytes\n", what, in, out);
}

static buf_t from_java(JNIEnv *env, jbyteArray array) {
    buf_t b;
    b.len = (size_t) (*env)->GetArrayLength(env, array);
    b.data = OPENSSL_malloc(b.len + 1);
    (*env)->GetByteArrayRegion(env, array, 0, (jsize) b.len, (jbyte *) b.data);
    return b;
}

/* Hands the bytes to Java and frees them; a NULL buffer gives null. */
static jbyteArray to_java(JNIEnv *env, unsigned char *data, size_t len) {
    if (data == NULL) return NULL;
    jbyteArray array = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, array, 0, (jsize) len, (const jbyte *) data);
    OPENSSL_free(data);
    return array;
}

/* RSA-OAEP over blocks: encrypting takes k-42 plain bytes per block, decrypting k bytes. */
static unsigned char *rsa_blocks(EVP_PKEY *key, int encrypt, const buf_t *in, size_t *out_len) {
    size_t k = (size_t) EVP_PKEY_get_size(key), step = encrypt ? k - 42 : k, used = 0;
    if (!encrypt && (in->len == 0 || in->len % k != 0)) return NULL;
    unsigned char *out = OPENSSL_malloc((in->len / step + 1) * k);
    EVP_PKEY_CTX *ctx = EVP_PKEY_CTX_new(key, NULL);
    int ok = ctx != NULL && (encrypt ? EVP_PKEY_encrypt_init(ctx) : EVP_PKEY_decrypt_init(ctx)) > 0
             && EVP_PKEY_CTX_set_rsa_padding(ctx, RSA_PKCS1_OAEP_PADDING) > 0;
    for (size_t at = 0; ok && (at < in->len || (encrypt && at == 0)); at += step) {
        size_t n = in->len - at < step ? in->len - at : step, written = k;
        ok = (encrypt ? EVP_PKEY_encrypt(ctx, out + used, &written, in->data + at, n)
                      : EVP_PKEY_decrypt(ctx, out + used, &written, in->data + at, n)) > 0;
        used += written;
    }
    EVP_PKEY_CTX_free(ctx);
    if (!ok) { OPENSSL_free(out); return NULL; }
    *out_len = used;
    return out;
}

static unsigned char *aes_run(jboolean debug, int encrypt, const buf_t *in, size_t *out_len) {
    unsigned char key[32], iv[16];
    if (!aes_key(debug, key)) return NULL;
    if (encrypt) {
        if (RAND_bytes(iv, sizeof iv) != 1) return NULL;
    } else {
        if (in->len < sizeof iv) return NULL;
        memcpy(iv, in->data, sizeof iv);
    }
    const unsigned char *src = encrypt ? in->data : in->data + sizeof iv;
    int src_len = (int) (encrypt ? in->len : in->len - sizeof iv), n = 0, tail = 0;
    unsigned char *out = OPENSSL_malloc(in->len + 2 * sizeof iv);
    size_t head = encrypt ? sizeof iv : 0;
    if (encrypt) memcpy(out, iv, sizeof iv);
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int ok = EVP_CipherInit_ex(ctx, EVP_aes_256_cbc(), NULL, key, iv, encrypt) == 1
             && EVP_CipherUpdate(ctx, out + head, &n, src, src_len) == 1
             && EVP_CipherFinal_ex(ctx, out + head + n, &tail) == 1;
    EVP_CIPHER_CTX_free(ctx);
    if (!ok) { OPENSSL_free(out); return NULL; }
    *out_len = head + (size_t) n + (size_t) tail;
    return out;
}

JNIEXPORT jbyteArray JNICALL JNI_NAME(jniSign)(JNIEnv *env, jobject self, jbyteArray data,
                                               jboolean debug, jboolean print_log) {
    buf_t in = from_java(env, data);
    EVP_PKEY *key = app_private(debug);
    EVP_MD_CTX *ctx = EVP_MD_CTX_new();
    size_t len = (size_t) EVP_PKEY_get_size(key);
    unsigned char *sig = OPENSSL_malloc(len);
    if (EVP_DigestSignInit(ctx, NULL, EVP_sha256(), NULL, key) != 1
        || EVP_DigestSign(ctx, sig, &len, in.data, in.len) != 1) {
        OPENSSL_free(sig);
        sig = NULL;
    }
    trace(print_log, "sign", in.len, sig ? len : 0);
    EVP_MD_CTX_free(ctx);
    EVP_PKEY_free(key);
    OPENSSL_free(in.data);
    return to_java(env, sig, len);
}

JNIEXPORT jint JNICALL JNI_NAME(jniVerifySign)(JNIEnv *env, jobject self, jbyteArray data,
                                               jbyteArray sign, jboolean debug, jboolean print_log) {
    buf_t in = from_java(env, data), sig = from_java(env, sign);
    EVP_PKEY *key = server_public(debug);
    EVP_MD_CTX *ctx = EVP_MD_CTX_new();
    int ok = EVP_DigestVerifyInit(ctx, NULL, EVP_sha256(), NULL, key) == 1
             && EVP_DigestVerify(ctx, sig.data, sig.len, in.data, in.len) == 1;
    trace(print_log, ok ? "verify ok" : "verify failed", in.len, sig.len);
    EVP_MD_CTX_free(ctx);
    EVP_PKEY_free(key);
    OPENSSL_free(in.data);
    OPENSSL_free(sig.data);
    return ok ? 1 : 0;
}

static jbyteArray rsa_call(JNIEnv *env, jbyteArray data, jboolean debug, jboolean print_log, int encrypt) {
    buf_t in = from_java(env, data);
    EVP_PKEY *key = encrypt ? server_public(debug) : app_private(debug);
    size_t len = 0;
    unsigned char *out = rsa_blocks(key, encrypt, &in, &len);
    trace(print_log, encrypt ? "rsaEncrypt" : "rsaDecrypt", in.len, len);
    EVP_PKEY_free(key);
    OPENSSL_free(in.data);
    return to_java(env, out, len);
}

static jbyteArray aes_call(JNIEnv *env, jbyteArray data, jboolean debug, jboolean print_log, int encrypt) {
    buf_t in = from_java(env, data);
    size_t len = 0;
    unsigned char *out = aes_run(debug, encrypt, &in, &len);
    trace(print_log, encrypt ? "aesEncrypt" : "aesDecrypt", in.len, len);
    OPENSSL_free(in.data);
    return to_java(env, out, len);
}

JNIEXPORT jbyteArray JNICALL JNI_NAME(jniRsaEncrypt)(JNIEnv *env, jobject self, jbyteArray data,
                                                     jboolean debug, jboolean print_log) {
    return rsa_call(env, data, debug, print_log, 1);
}

JNIEXPORT jbyteArray JNICALL JNI_NAME(jniRsaDecrypt)(JNIEnv *env, jobject self, jbyteArray data,
                                                     jboolean debug, jboolean print_log) {
    return rsa_call(env, data, debug, print_log, 0);
}

JNIEXPORT jbyteArray JNICALL JNI_NAME(jniAesEncrypt)(JNIEnv *env, jobject self, jbyteArray data,
                                                     jboolean debug, jboolean print_log) {
    return aes_call(env, data, debug, print_log, 1);
}

JNIEXPORT jbyteArray JNICALL JNI_NAME(jniAesDecrypt)(JNIEnv *env, jobject self, jbyteArray data,
                                                     jboolean debug, jboolean print_log) {
    return aes_call(env, data, debug, print_log, 0);
}

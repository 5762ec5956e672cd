/*
 * Static helpers for file work on Android: copying, creating and deleting files and folders,
 * reading and writing text or bytes, guessing an image type from its first three bytes, and saving
 * images into the DCIM gallery folder. The gallery savers build a timestamped name under external
 * storage's DCIM folder, or under a fixed /sdcard/ root when that storage folder is missing,
 * create the folder, pick a free name with uniqueGalleryPath, write the data, then broadcast a
 * media-scanner intent for the new file. Most errors are caught, logged, and turned into a null or
 * false result. The class keeps no state beyond its constants.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;

/**
 * 文件操作辅助工具类
 */
public class FileUtils2 {

    /**
     * Extensions keep their leading dot, because uniqueGalleryPath strips exactly
     * extension.length() characters from the end of the path.
     */
    public static final String JPG_EXTENSION = ".jpg";
    public static final String PNG_EXTENSION = ".png";
    public static final String GIF_EXTENSION = ".gif";
    /**
     * Chunk size shared by the char and byte copy loops in the read and write methods.
     */
    public static final int BUFFER_SIZE = 8192;

    /**
     * Returns null for null or empty input. Otherwise each byte gives two uppercase hex digits, so
     * three bytes give a six-character string.
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        if (bArr == null || bArr.length <= 0) {
            return null;
        }
        for (byte b : bArr) {
            // Masking with 255 turns the signed byte into 0..255: byte -1 becomes 255, which gives
            // "FF" and not a sign-extended value.
            String upperCase = Integer.toHexString(b & 255).toUpperCase();
            // Values below 16 give one digit, for example 10 gives "A", so a leading 0 is added to
            // make "0A".
            if (upperCase.length() < 2) {
                sb.append(0);
            }
            sb.append(upperCase);
        }
        return sb.toString();
    }

    /**
     * Swallows the IOException from close after logging it, so callers can use it in finally
     * blocks without a nested try.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
    }


    /**
     * 复制文件
     */
    public static void copyFile(File file, File file2) throws Exception {
        // Copies in 2048-byte chunks until read returns -1 at end of stream. The FileOutputStream
        // truncates any existing target.
        FileInputStream fileInputStream = new FileInputStream(file);
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        byte[] bArr = new byte[2048];
        while (true) {
            int read = fileInputStream.read(bArr);
            if (read > 0) {
                fileOutputStream.write(bArr, 0, read);
            } else {
                fileInputStream.close();
                fileOutputStream.close();
                return;
            }
        }
    }

    /**
     * 复制文件
     *
     * @param sourceFlePath 源文件路径
     * @param path          目的文件路径
     */
    public static void copyFileByPath(String sourceFlePath, String path) throws Exception {
        // Creates the target first; the FileOutputStream below would create or truncate it anyway.
        // The copy loop matches copyFile.
        File file = new File(path);
        file.createNewFile();
        File sourceFile = new File(sourceFlePath);
        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        byte[] bArr = new byte[2048];
        while (true) {
            int read = fileInputStream.read(bArr);
            if (read > 0) {
                fileOutputStream.write(bArr, 0, read);
            } else {
                fileInputStream.close();
                fileOutputStream.close();
                return;
            }
        }
    }

    /**
     * Returns true at once when the file already exists, since createParentDirs then succeeds
     * without touching the disk. Otherwise parent folders are made first and createNewFile decides
     * the result. An IOException gives false.
     */
    public static boolean createFile(File file) {
        boolean z = createParentDirs(file);
        if (z && !file.exists()) {
            try {
                z = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                z = false;
            }
        }
        return z;
    }

    /**
     * True if the file exists, or its parent folder exists or could be created. The file itself is
     * never created here.
     */
    public static boolean createParentDirs(File file) {
        if (file.exists()) {
            return true;
        }
        File parentFile = file.getParentFile();
        return parentFile.exists() || parentFile.mkdirs();
    }

    /**
     * Empty path gives false and a missing path counts as success. A path that names a plain file
     * is left alone and gives false. File.delete removes only empty folders, so a folder with
     * entries also gives false.
     */
    public static boolean deleteDirectory(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            return true;
        }
        return file.isDirectory() ? file.delete() : false;
    }

    /**
     * Mirror of deleteDirectory: only a regular file is deleted, and a folder at the path gives
     * false.
     */
    public static boolean deleteFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            return true;
        }
        return file.isFile() ? file.delete() : false;
    }

    /**
     * Makes sure the path is a folder: a plain file in the way is deleted first. The path is
     * returned even if mkdirs fails, so callers should not take a non-null result as proof that
     * the folder exists.
     */
    @Nullable
    public static String prepareDirectory(File file) {
        if (file == null) {
            return null;
        }
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * Reads up to the first three bytes and returns them as hex for getImageExtension to look up.
     * The stream is opened on the path string, so a missing file throws FileNotFoundException to
     * the caller.
     */
    public static String readFileSignatureHex(String str) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(str);
        byte[] bArr = new byte[3];
        fileInputStream.read(bArr, 0, bArr.length);
        String bytesToHex = bytesToHex(bArr);
        fileInputStream.close();
        return bytesToHex;
    }

    /**
     * Looks up the three-byte signature in a fixed table and returns the bare extension without a
     * dot. An unknown signature gives null.
     */
    public static String getImageExtension(String str) throws IOException {
        HashMap hashMap = new HashMap();
        hashMap.put("FFD8FF", "jpg");
        hashMap.put("89504E", "png");
        hashMap.put("474946", "gif");
        hashMap.put("49492A", "tif");
        hashMap.put("424D36", "bmp");
        return (String) hashMap.get(readFileSignatureHex(str));
    }

    /**
     * 返回dcim应该的存储路径
     */
    public static String createDcimFilePath(String str) {
        Date date = new Date();
        // Date.getYear counts from 1900 and getMonth from 0. The fields are joined without
        // padding, so the same string can come from different moments.
        String format = String.format("img_%d%d%d%d%d%d", Integer.valueOf(date.getYear()), Integer.valueOf(date.getMonth()), Integer.valueOf(date.getDate()), Integer.valueOf(date.getHours()), Integer.valueOf(date.getMinutes()), Integer.valueOf(date.getSeconds()));
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append("/");
        sb.append(Environment.DIRECTORY_DCIM);
        sb.append("/");
        sb.append(format);
        sb.append(str);
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb3.append("/");
        sb3.append(Environment.DIRECTORY_DCIM);
        String sb4 = sb3.toString();
        // When the external storage root is missing, both the file path and the folder path are
        // rebuilt under the fixed /sdcard/ root.
        if (!externalStorageDirectory.exists()) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("/sdcard/");
            sb5.append(Environment.DIRECTORY_DCIM);
            sb5.append("/");
            sb5.append(format);
            sb5.append(str);
            sb2 = sb5.toString();
            StringBuilder sb6 = new StringBuilder();
            sb6.append("/sdcard/");
            sb6.append(Environment.DIRECTORY_DCIM);
            sb4 = sb6.toString();
        }
        File file = new File(sb4);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sb2;
    }

    @Nullable
    public static ParcelFileDescriptor openFileDescriptor2(Context context, Uri uri, String str) {
        if (context == null || uri == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return context.getContentResolver().openFileDescriptor(uri, str);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Nullable
    public static InputStream openInputStream2(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Uses the platform default charset.
     */
    public static String readFile(File file) {
        return readFileWithCharset(file, null);
    }

    /**
     * A missing file or any IOException gives null, and text already read is discarded. An unknown
     * charset name raises UnsupportedEncodingException, which is an IOException, so that case
     * gives null too.
     */
    public static String readFileWithCharset(File file, String str) {
        String str2 = null;
        if (!file.exists()) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        InputStreamReader inputStreamReader = null;
        try {
            if (str == null) {
                inputStreamReader = new InputStreamReader(new FileInputStream(file));
            } else {
                inputStreamReader = new InputStreamReader(new FileInputStream(file), str);
            }
            bufferedReader = new BufferedReader(inputStreamReader);
            bufferedWriter = new BufferedWriter(stringWriter);
            char[] cArr = new char[BUFFER_SIZE];
            while (true) {
                int read = bufferedReader.read(cArr, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
                bufferedWriter.write(cArr, 0, read);
            }
            // Flushes the buffered writer so every char reaches the StringWriter before toString
            // reads it.
            bufferedWriter.flush();
            str2 = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str2;
    }

    /**
     * 将Bitmap保存为PNG图片到手机图库
     */
    public static String saveBitmapAsPng(Context context, Bitmap bitmap) {
        String str;
        String sb;
        FileOutputStream fileOutputStream = null;
        if (context == null || bitmap == null) {
            return null;
        }
        // The application context is kept for the broadcast in place of the caller's context.
        Context applicationContext = context.getApplicationContext();
        Date date = new Date();
        String format = String.format("img_%d%d%d%d%d%d", Integer.valueOf(date.getYear()), Integer.valueOf(date.getMonth()), Integer.valueOf(date.getDate()), Integer.valueOf(date.getHours()), Integer.valueOf(date.getMinutes()), Integer.valueOf(date.getSeconds()));
        File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb2.append("/");
        sb2.append(Environment.DIRECTORY_DCIM);
        sb2.append("/");
        sb2.append(format);
        sb2.append(".png");
        String sb3 = sb2.toString();
        StringBuilder sb4 = new StringBuilder();
        sb4.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb4.append("/");
        sb4.append(Environment.DIRECTORY_DCIM);
        String sb5 = sb4.toString();
        if (!externalStorageDirectory2.exists()) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("/sdcard/");
            sb6.append(Environment.DIRECTORY_DCIM);
            sb6.append("/");
            sb6.append(format);
            sb6.append(".png");
            String sb7 = sb6.toString();
            StringBuilder sb8 = new StringBuilder();
            sb8.append("/sdcard/");
            sb8.append(Environment.DIRECTORY_DCIM);
            str = sb7;
            sb = sb8.toString();
        } else {
            str = sb3;
            sb = sb5;
        }
        File file = new File(sb);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Picks a free name so an earlier image with the same timestamp string is not overwritten.
        str = uniqueGalleryPath(str, PNG_EXTENSION);
        File file2 = new File(str);
        try {
            file2.createNewFile();
            fileOutputStream = new FileOutputStream(str);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // The scan broadcast is what makes the new file appear in gallery apps, and it is sent
            // only after compress has returned.
            applicationContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(str))));
            return str;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            // Runs on both the success and the failure return, so the stream is always closed.
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Tries the path as given, then base_1, base_2, and so on until the name is free: if img_X.png
     * exists, it tries img_X_1.png. The path is expected to end with the extension, because
     * exactly that many characters are cut off.
     */
    private static String uniqueGalleryPath(String path, String extension) {
        String base = path.substring(0, path.length() - extension.length());
        String candidate = path;
        for (int i = 1; new File(candidate).exists(); i++) {
            candidate = base + "_" + i + extension;
        }
        return candidate;
    }

    public static String saveGifToGallery(Context context, String str) {
        return copyFileToGallery(context, str, GIF_EXTENSION);
    }

    /**
     * 将图片文件以.jpg保存到手机图库
     */
    public static String saveJpgToGallery(Context context, String str) {
        return copyFileToGallery(context, str, JPG_EXTENSION);
    }

    /**
     * 复制文件到图库
     */
    public static String copyFileToGallery(Context context, String originPath, String extension) {
        if (!StorageUtil2.isStorageAvailable()) {
            return null;
        }
        if (originPath != null && !new File(originPath).exists()) {
            return null;
        }
        Date date = new Date();
        String format = String.format("img_%d%d%d%d%d%d", Integer.valueOf(date.getYear()), Integer.valueOf(date.getMonth()), Integer.valueOf(date.getDate()), Integer.valueOf(date.getHours()), Integer.valueOf(date.getMinutes()), Integer.valueOf(date.getSeconds()));
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append("/");
        sb.append(Environment.DIRECTORY_DCIM);
        sb.append("/");
        sb.append(format);
        sb.append(extension);
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb3.append("/");
        sb3.append(Environment.DIRECTORY_DCIM);
        String sb4 = sb3.toString();
        if (!externalStorageDirectory.exists()) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("/sdcard/");
            sb5.append(Environment.DIRECTORY_DCIM);
            sb5.append("/");
            sb5.append(format);
            sb5.append(extension);
            sb2 = sb5.toString();
            StringBuilder sb6 = new StringBuilder();
            sb6.append("/sdcard/");
            sb6.append(Environment.DIRECTORY_DCIM);
            sb4 = sb6.toString();
        }
        File file = new File(sb4);
        if (!file.exists()) {
            file.mkdirs();
        }
        sb2 = uniqueGalleryPath(sb2, extension);
        try {
            copyFileByPath(originPath, sb2);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(sb2))));
            return sb2;
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
            return null;
        } catch (Exception e2) {
            LogUtils.printStackTrace(e2);
            return null;
        }
    }

    /**
     * Overwrites the file's contents.
     */
    public static boolean writeBytes(File file, byte[] bArr) {
        return writeBytesWithAppend(file, bArr, false);
    }

    /**
     * Unlike writeStringWithAppend, it does not create the file: a missing file gives false. The
     * flag chooses append or truncate. Success means the number of bytes copied equals
     * bArr.length, so an empty array on an existing file gives true.
     */
    public static boolean writeBytesWithAppend(File file, byte[] bArr, boolean z) {
        boolean z2 = false;
        if (!file.exists()) {
            return false;
        }
        BufferedOutputStream bufferedOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            int i = 0;
            if (file.exists()) {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, z), BUFFER_SIZE);
                byteArrayInputStream = new ByteArrayInputStream(bArr);
                bufferedInputStream = new BufferedInputStream(byteArrayInputStream, BUFFER_SIZE);
                byte[] bArr2 = new byte[BUFFER_SIZE];
                while (true) {
                    int read = bufferedInputStream.read(bArr2, 0, BUFFER_SIZE);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(bArr2, 0, read);
                    i += read;
                }
                bufferedOutputStream.flush();
            }
            if (bArr.length == i) {
                z2 = true;
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return z2;
    }

    public static boolean writeString(File file, String str) {
        return writeStringWithAppend(file, str, false);
    }

    /**
     * Creates the file and its parent folders when missing, ignoring createFile's result and
     * checking exists() afterwards instead. The flag chooses append or truncate. Success means the
     * chars copied equal str.length(). If the file still does not exist and str is non-empty,
     * nothing is written and the result is false.
     */
    public static boolean writeStringWithAppend(File file, String str, boolean z) {
        boolean z3 = false;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader2 = null;
        try {
            if (!file.exists()) {
                createFile(file);
            }
            int i = 0;
            if (file.exists()) {
                bufferedReader2 = new BufferedReader(new StringReader(str));
                bufferedWriter = new BufferedWriter(new FileWriter(file, z));
                char[] cArr = new char[BUFFER_SIZE];
                while (true) {
                    int read = bufferedReader2.read(cArr, 0, BUFFER_SIZE);
                    if (read == -1) {
                        break;
                    }
                    bufferedWriter.write(cArr, 0, read);
                    i += read;
                }
                bufferedWriter.flush();
            }
            if (str.length() == i) {
                z3 = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (bufferedReader2 != null) {
                    bufferedReader2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return z3;
    }
}

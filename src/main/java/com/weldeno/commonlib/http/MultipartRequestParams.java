/*
 * Collects text fields and file streams for a multipart upload and turns them into one
 * MultipartEntity on demand. The put overloads skip null keys and values. getEntity appends every
 * text field, then every file with a flag marking the last one, to the single entity made at
 * construction. JMSMultipartRequest calls getEntity once and reads this entity's content type.
 */
package com.weldeno.commonlib.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * <pre>
 *     desc   : 参数类model （上传文件使用）
 * </pre>
 */
public class MultipartRequestParams {
    /**
     * IdentityHashMap compares keys by reference, so two distinct String objects with equal text
     * both stay; equal string literals are one interned object, though, and replace each other.
     */
    protected IdentityHashMap<String, FileParam> fileParams;
    protected IdentityHashMap<String, String> urlParams;
    protected MultipartEntity multipartEntity;

    public MultipartRequestParams() {
        super();
        initParams();
    }

    /**
     * Starts with one text field.
     */
    public MultipartRequestParams(String epmid, String workNumber) {
        super();
        initParams();
        put(epmid, workNumber);
    }

    private void initParams() {
        this.urlParams = new IdentityHashMap<String, String>();
        this.fileParams = new IdentityHashMap<String, FileParam>();
        multipartEntity = new MultipartEntity();
    }


    /**
     * 添加string类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * 添加文件类型的数据
     *
     * @param key  键
     * @param file 文件
     */
    public void put(String key, File file) {
        // A missing file is only logged; nothing is added and the caller is not told.
        try {
            put(key, new FileInputStream(file), file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加二进制流的数据 （以字节的形式上传）
     *
     * @param key    键
     * @param stream 值
     */
    public void put(String key, InputStream stream, String fileName) {
        put(key, stream, fileName, null);
    }

    /**
     * 添加二进制流的数据 （以字节的形式上传）
     *
     * @param key         键
     * @param stream      输入流
     * @param contentType 内容类型
     */
    public void put(String key, InputStream stream, String fileName, String contentType) {
        // A null key or stream is skipped without notice; fileName and contentType may be null.
        if (key != null && stream != null) {
            fileParams.put(key, new FileParam(stream, fileName, contentType));
        }
    }

    public HttpEntity getEntity() {
        // Each call appends to the same entity, so a second call repeats every part.
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            multipartEntity.addPart(entry.getKey(), entry.getValue());
        }
        if (!fileParams.isEmpty()) {
            int currentIndex = 0;
            // Example: three files give lastIndex 2, so only the third entry iterated gets isLast
            // true; IdentityHashMap order is unspecified, so "last" means last iterated, not last
            // added.
            int lastIndex = fileParams.entrySet().size() - 1;
            for (Map.Entry<String, FileParam> entry : fileParams.entrySet()) {
                FileParam file = entry.getValue();
                if (file.stream != null) {
                    boolean isLast = currentIndex == lastIndex;
                    // Without a contentType the other addPart overload is used.
                    if (file.contentType != null) {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.stream, file.contentType, isLast);
                    } else {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.stream, isLast);
                    }
                }
                currentIndex++;
            }
        }
        return multipartEntity;
    }

    private static class FileParam {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FileParam(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public String getFileName() {
            if (fileName != null) {
                return fileName;
            } else {
                // Part file name used when put got a null fileName.
                return "nofilename";
            }
        }
    }
}

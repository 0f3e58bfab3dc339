/*
 * Collects form fields and file streams into an httpmime builder as they are added, then answers
 * HttpEntity calls by building the multipart body from it on demand. getContentType and writeTo
 * each build afresh from the same builder, so the boundary in the header matches the one written,
 * provided no parts are added between the two calls.
 */
package com.weldeno.commonlib.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The multipart/form-data body of an upload: text parts and file parts, in the order they are
 * added, built by httpmime under one boundary.
 */
public class MultipartEntity implements HttpEntity {
    /**
     * One random boundary per entity, with hyphens dropped; fixing it here keeps every build of
     * this builder on the same boundary.
     */
    private final MultipartEntityBuilder builder = MultipartEntityBuilder.create()
            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
            .setCharset(StandardCharsets.UTF_8)
            .setBoundary(UUID.randomUUID().toString().replace("-", ""));

    public void addPart(String key, String value) {
        builder.addTextBody(key, value, ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8));
    }

    public void addPart(String key, String fileName, InputStream stream, boolean isLast) {
        // A file part with no type given is sent as application/octet-stream.
        addPart(key, fileName, stream, ContentType.APPLICATION_OCTET_STREAM.getMimeType(), isLast);
    }

    /** isLast needs no handling: the closing boundary is written after the last part added. */
    public void addPart(String key, String fileName, InputStream stream, String contentType, boolean isLast) {
        builder.addBinaryBody(key, stream, ContentType.create(contentType), fileName);
    }

    private HttpEntity body() {
        return builder.build();
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        // -1 means the length is unknown, since the body is not built until it is written.
        return -1;
    }

    @Override
    public Header getContentType() {
        return body().getContentType();
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public InputStream getContent() throws IOException {
        // Callers must stream through writeTo; there is no InputStream view of the body.
        throw new UnsupportedOperationException("write the body with writeTo");
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        body().writeTo(outstream);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    @Deprecated
    public void consumeContent() {
    }
}

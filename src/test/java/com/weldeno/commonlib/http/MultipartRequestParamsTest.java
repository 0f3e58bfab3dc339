/*
 * Checks that a parameter set holding a text value, a file stream and a null value writes a
 * form-data body. The test expects each non-null part to appear with its name, the file part to
 * carry its file name, type and bytes, and the body to close with its boundary.
 */
package com.weldeno.commonlib.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The upload body that the id-card and signature uploads send. */
public class MultipartRequestParamsTest {

    @Test
    public void writesTextAndFilePartsUnderTheBoundaryOfItsContentType() throws Exception {
        MultipartRequestParams params = new MultipartRequestParams("epmid", "42");
        params.put("front", new ByteArrayInputStream("JPEG".getBytes(StandardCharsets.UTF_8)), "front.jpg", "image/jpeg");
        // The cast selects the String overload of put, and the null value is expected to add no
        // part at all.
        params.put("empty", (String) null);

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        params.getEntity().writeTo(body);
        String text = body.toString("UTF-8");
        String contentType = params.multipartEntity.getContentType().getValue();
        // The regex keeps only what follows boundary= up to any semicolon, so the closing check
        // uses the boundary that the entity itself announced.
        String boundary = contentType.replaceAll(".*boundary=([^;]+).*", "$1");

        assertTrue(contentType.startsWith("multipart/form-data"));
        assertTrue(text.contains("name=\"epmid\"") && text.contains("42"));
        assertTrue(text.contains("name=\"front\"; filename=\"front.jpg\"") && text.contains("image/jpeg") && text.contains("JPEG"));
        assertFalse(text.contains("name=\"empty\""));
        assertTrue(text.trim().endsWith("--" + boundary + "--"));
    }
}

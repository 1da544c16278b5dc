/*
 * Builds and sends one multipart/form-data POST. The constructor opens the connection on the
 * backend-rewritten URL and sets the boundary header. addFormField and addFilePart append parts to
 * the request body. finish writes the closing boundary, sends the request and reads the reply line
 * by line. The body stream is opened lazily on the first write, so header fields must be added
 * before any part.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data POST built part by part on the calling thread (never the main thread).
 * The URL goes through {@link WebServiceCaller#backendUrl}; {@link #finish()} sends the request
 * and returns the reply's lines.
 */
public class MultipartRequest {

    private static final String LINE = "\r\n";

    /**
     * The creation time makes the boundary vary between requests. Every part and the closing line
     * must use this same value.
     */
    private final String boundary = "----Boundary" + System.currentTimeMillis();
    private final String charset;
    private final HttpURLConnection connection;
    private OutputStream out;

    public MultipartRequest(String requestURL, String charset) throws IOException {
        this.charset = charset;
        connection = (HttpURLConnection) new URL(WebServiceCaller.backendUrl(requestURL)).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /** Called before the first part, like the caller does. */
    public void addHeaderField(String name, String value) {
        // Request properties can only be set before getOutputStream connects, which is why this
        // call must come before the first part.
        connection.setRequestProperty(name, value);
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE
                + "Content-Type: text/plain; charset=" + charset + LINE + LINE
                + value + LINE);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        write("--" + boundary + LINE
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                + uploadFile.getName() + "\"" + LINE
                + "Content-Type: application/octet-stream" + LINE + LINE);
        // The file is copied in 8 KB chunks straight into the body, so it is never held whole in
        // memory.
        try (InputStream in = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body().write(buffer, 0, n);
            }
        }
        // The CRLF after the file bytes ends the part before the next boundary line.
        write(LINE);
    }

    /** Ends the body, sends it and returns the reply's lines; throws if the status is not 200. */
    public List<String> finish() throws IOException {
        // The closing delimiter is the boundary followed by two dashes.
        write("--" + boundary + "--" + LINE);
        body().close();
        // getResponseCode completes the request and waits for the status line.
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Server returned status " + status);
        }
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), charset))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        connection.disconnect();
        return lines;
    }

    private void write(String text) throws IOException {
        body().write(text.getBytes(charset));
    }

    /**
     * Opening the output stream connects the request, so it is fetched once and reused by every
     * write.
     */
    private OutputStream body() throws IOException {
        if (out == null) {
            out = connection.getOutputStream();
        }
        return out;
    }
}

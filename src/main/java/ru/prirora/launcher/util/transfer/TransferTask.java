package ru.prirora.launcher.util.transfer;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;

import ru.prirora.launcher.io.ResumableDownloader;
import ru.prirora.launcher.util.HttpRequestBuilder;

/*
 * Fetches one file from a URL; a partial file is resumed where it ends.
 */
public class TransferTask extends ResumableDownloader {

    private final String url;
    private final long length;

    public TransferTask(String url, long length) {
        this.url = url;
        this.length = length;
    }

    @Override
    public long getTotalLength() {
        return length;
    }

    @Override
    protected InputStream openStream() throws Exception {
        HttpResponse response = HttpRequestBuilder.create().setUrl(url).execute();
        if (response.getStatusLine().getStatusCode() != 200) {
            throw new IOException(url + ": " + response.getStatusLine());
        }
        return response.getEntity().getContent();
    }

    public long getTransferred() {
        return getDownloadedBytes();
    }
}

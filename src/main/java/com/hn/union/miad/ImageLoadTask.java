/*
 * The constructor only stores its inputs. Calling execute() runs doInBackground on a worker
 * thread, which opens the URL, decodes the stream and closes it. onPostExecute then hands the
 * result to the listener on the main thread.
 */
package com.hn.union.miad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.hn.union.ad.sdk.Ut;

import java.io.InputStream;
import java.net.URL;

/** Reads an image at a URL off the main thread and hands it, or null, to the listener on the main thread. */
public class ImageLoadTask extends AsyncTask<Void, Void, Drawable> {

    public interface IImageLoadRecivedListener {
        void onRecived(Drawable drawable);
    }

    private final Context context;
    private final String url;
    private final IImageLoadRecivedListener listener;

    public ImageLoadTask(Context context, String url, IImageLoadRecivedListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        // try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream in = new URL(url).openStream()) {
            return Drawable.createFromResourceStream(context.getResources(), null, in, url);
        } catch (Exception e) {
            Ut.logD("image load failed: " + url + " " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        listener.onRecived(drawable);
    }
}

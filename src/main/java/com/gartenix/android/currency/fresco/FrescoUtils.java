/*
 * Sets Fresco up with a network fetcher of its own and loads URIs into SimpleDraweeViews. The
 * fetcher takes each image request Fresco hands it and opens a plain HTTP connection on its own
 * small thread pool. The connection goes to the address HelpUtils.backendUrl gives for the
 * request's URI, and the reply streams back through Fresco's callback; errors go to onFailure.
 */
package com.gartenix.android.currency.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.gartenix.android.utils.net.HelpUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fresco set-up and image loading into the app's SimpleDraweeViews. Images are fetched from where
 * HelpUtils.backendUrl sends the backend's requests; the cache keeps them under their own URLs.
 */
public class FrescoUtils {

    /**
     * Must run once before any SimpleDraweeView is inflated or given an image.
     */
    public static void init(Context context) {
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new BackendFetcher())
                // Java memory and the platform's decoder: no native library is needed to show an image
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    /** An empty url clears the view. */
    public static void loadImage(SimpleDraweeView view, String url) {
        loadImage(view, url == null || url.isEmpty() ? null : Uri.parse(url));
    }

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }

    private static class BackendFetcher extends BaseNetworkFetcher<FetchState> {

        /**
         * At most three images download at once; further fetches wait in the executor's queue.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(3);

        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            return new FetchState(consumer, context);
        }

        @Override
        public void fetch(final FetchState state, final Callback callback) {
            executor.execute(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(HelpUtils.backendUrl(state.getUri().toString())).openConnection();
                    // The -1 length tells Fresco that the size of the reply is not known ahead.
                    callback.onResponse(connection.getInputStream(), -1);
                } catch (IOException e) {
                    // An IOException from opening or reading the reply ends the request through
                    // onFailure; other exceptions are not caught here.
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            });
        }
    }
}

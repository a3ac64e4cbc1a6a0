/*
 * Stand-in for the gallery/camera picker library (com.luck.picture.lib), which no registry serves:
 * picks are handed on to the system picker (ACTION_GET_CONTENT) and its result is read back into
 * LocalMedia items; previews are handed on to the system viewer (ACTION_VIEW).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker bound to the activity or fragment that gets the result.
 */
public final class PictureSelector {

    /** The last pick started; its kind and compress flag describe the result that comes back. */
    private static PictureSelectionModel lastRequest;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Starts a pick of the given kind (a {@link PictureMimeType} value). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Plays a video (a path or a URI) in the system viewer. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Shows the image at position in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Only the item at position opens, not a browsable gallery of all medias as in the
        // library.
        view(medias.get(position).getPath(), "image/*");
    }

    /**
     * Reads the picker's result intent: one item per returned URI, path being a file's path as the
     * library hands back: the file's own for a file URI, a copy in the app's cache for a content
     * URI (read through the content resolver), and the URI string for any other.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        String type = data.getType() != null ? data.getType()
                : lastRequest != null ? lastRequest.pattern() : "image/*";
        for (Uri uri : uris) {
            // A content URI is copied only while lastRequest is set, so after the process restarts
            // it stays a URI string.
            String path = "file".equals(uri.getScheme()) ? uri.getPath()
                    : "content".equals(uri.getScheme()) && lastRequest != null ? copy(lastRequest.selector.activity, uri)
                    : uri.toString();
            // Duration is always 0 here; the library fills in a video's length.
            LocalMedia media = new LocalMedia(path, 0, PictureMimeType.isPictureType(type), type);
            // Nothing is compressed here: a pick asked to be compressed gets the picked file.
            if (lastRequest != null && lastRequest.compress) {
                media.setCompressPath(media.getPath());
            }
            result.add(media);
        }
        return result;
    }

    /** Reads the content URI into a new file of the app's cache; its path, or the URI's string when it can't be read. */
    private static String copy(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        try {
            File file = File.createTempFile("pick", extension == null ? "" : "." + extension, context.getCacheDir());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            return uri.toString();
        }
    }

    void startForResult(PictureSelectionModel request, Intent intent, int requestCode) {
        lastRequest = request;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}

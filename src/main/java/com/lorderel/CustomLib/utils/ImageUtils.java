package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from URLs into views. Each image is cached under the caller's key: a display with
 * refresh, or deleteIcon, drops what is cached under that key, so the next display loads it anew.
 */
public class ImageUtils {
    private static ImageUtils instance;
    private final Context context;
    /** The generation of the image cached under each key; a new one makes the old cache unused. */
    private final Map<String, Long> generations = new HashMap<>();

    private ImageUtils(Context context) {
        this.context = context;
    }

    public static synchronized ImageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void display(ImageView view, String url, String key) {
        display(false, view, url, key);
    }

    public void display(boolean refresh, ImageView view, String url, String key) {
        request(refresh, url, key).into(view);
    }

    /** Like display, cropped to fill the view. */
    public void squareDisplay(boolean refresh, ImageView view, String url, String key) {
        request(refresh, url, key).centerCrop().into(view);
    }

    public synchronized void deleteIcon(String key) {
        Long generation = generations.get(key);
        generations.put(key, generation == null ? 1L : generation + 1);
    }

    private synchronized RequestBuilder<Drawable> request(boolean refresh, String url, String key) {
        if (refresh) {
            deleteIcon(key);
        }
        Long generation = generations.get(key);
        return Glide.with(context).load(url).signature(new ObjectKey(key + "#" + (generation == null ? 0L : generation)));
    }
}

/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter (the library
 * is not served): loads an image URL into an ImageView with Glide.
 */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ViewAdapter {
    /** Shows the image at url, with placeholderRes (when not 0) until it has loaded. */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        }
    }
}

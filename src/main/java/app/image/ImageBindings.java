/*
 * Loads game cover art into ImageViews with Glide. The binding adapter resolves an address through
 * getCoverUrl, then center-crops the image, rounds its corners and caches it on disk. getCoverUrl
 * chooses between a fixed placeholder, a boxart path built from console and file names, and a
 * relative path under a fixed asset host. ImagePreloader serves a popup image viewer: it loads
 * items at full source size and can also fetch them as files.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.solvinex.retro_saga.common.DialogUtils;

import java.io.File;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageBindings {

    /**
     * Data binding calls this adapter only when all three attributes are bound. The corner radius
     * is 8 dp converted to pixels and cast to int, and it is applied after the center crop, so the
     * rounding fits the cropped frame.
     */
    @BindingAdapter({"imageUrl", "fileName", "consoleName"})
    public static void loadImage(ImageView view, String url, String file_name, String console_name) {
        Glide.with(view.getContext())
                .load(getCoverUrl(url, file_name, console_name))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners((int) DialogUtils.dpToPx(view.getContext(), 8.0F)))
                )
                .into(view);
    }

    /** The cover address that loadImage shows for a row's conver, file_name and console. */
    public static String getCoverUrl(String url, String file_name, String console_name) {
        // Placeholder kept when url is "ttt" but either name is empty, or when url is "nnn" in any
        // letter case.
        String coverUrl = "https://i1.wp.com/images.example/assets/noconverview.png";
        String textForReplacement;
        // A "ttt" url means the address is built from the two names; any other url except "nnn" is
        // appended as a relative path to a fixed asset host.
        if ("ttt".equalsIgnoreCase(url)) {
            // Handle file_name and console_name for special cases
            if (!TextUtils.isEmpty(file_name) && !TextUtils.isEmpty(console_name)) {
                // Maps a few console names, compared ignoring case, to the folder names used in
                // the thumbnail path; any other name is used unchanged, so "GBA" stays "GBA".
                if ("NGP".equalsIgnoreCase(console_name)) {
                    textForReplacement = "SNK - Neo Geo Pocket";
                } else if ("Arcade".equalsIgnoreCase(console_name)) {
                    textForReplacement = "FBNeo - Arcade Games";
                } else if ("MAME2003+".equalsIgnoreCase(console_name)) {
                    textForReplacement = "MAME";
                } else if ("Lynx".equalsIgnoreCase(console_name)) {
                    textForReplacement = "Atari - Lynx";
                } else if ("7800".equalsIgnoreCase(console_name)) {
                    textForReplacement = "Atari - 7800";
                } else if ("SegaCD".equalsIgnoreCase(console_name)) {
                    textForReplacement = "Sega - Mega-CD - Sega CD";
                } else {
                    textForReplacement = console_name; // Default replacement text
                }
                // Every ampersand becomes an underscore; no other characters in the file name are
                // escaped.
                String encodedImageTitle = file_name.replace("&", "_");
                // Example: console "lynx" and file "Foo & Bar" give the folder "Atari - Lynx" and
                // the path segment Atari - Lynx/Named_Boxarts/Foo _ Bar.png.
                coverUrl = "http://thumbnails.libretro.com/" + textForReplacement
                        + "/Named_Boxarts/" + encodedImageTitle + ".png";
            }
        } else if (!"nnn".equalsIgnoreCase(url)) {
            // Handle generic URL paths
            coverUrl = "https://assets.example/statics/assets/" + url;
        }
        return coverUrl;
    }

    public static class ImagePreloader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object item, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL loads the image at its source dimensions instead of the view's size,
            // so zooming in the viewer does not show a downscaled bitmap.
            Glide.with(imageView)
                    .load(item)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object item) {
            // submit().get() blocks the calling thread until Glide has the file on disk. Any
            // failure, interruption included, falls through to a null return.
            try {
                return Glide.with(context)
                        .asFile()
                        .load(item)
                        .submit()
                        .get();
            } catch (Exception e) {
                // An interruption is handed back to the thread's owner.
                if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                e.printStackTrace();
            }
            return null;
        }
    }
}

/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the images of an image viewer popup. */
public interface XPopupImageLoader {
    void loadImage(int position, Object item, ImageView imageView);

    File getImageFile(Context context, Object item);
}

/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** Shows one image large, loaded by its XPopupImageLoader. */
public class ImageViewerPopupView extends BasePopupView {
    public final ImageView imageView;
    private Object url;
    private XPopupImageLoader loader;

    public ImageViewerPopupView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The image that opened the viewer, and the address of the image to show. */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        if (srcView != null) imageView.setImageDrawable(srcView.getDrawable());
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        // The flag is ignored and no save button is ever shown; XPopup's image viewer shows one
        // unless this is set false.
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.loader = loader;
        return this;
    }

    @Override
    protected void onCreate() {
        if (loader != null && url != null) loader.loadImage(0, url, imageView);
    }
}

/*
 * Base for ad controllers that show ads in a FrameLayout sized to fill its parent and built in the
 * constructor. showInContainer hands that container to the bridge set by setHandler and records
 * lastShownTime, forwardEvent passes events on to the listener when one is set, and subclasses
 * supply loading through requestAd.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 拥有广告视图容器的广告控制器基类
 * 此类是抽象类
 */
public abstract class BaseAdContainer extends BaseAdController {
    public AdEventListener listener;
    public FrameLayout container;
    public Activity activity;
    public boolean isLoaded;

    /**
     * Because the container is created here, the error branch of showInContainer is reached only
     * if a subclass later sets container to null.
     */
    public BaseAdContainer(Activity activity, AdRequestOptions options) {
        super(activity, options);
        this.activity = activity;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        container = new FrameLayout(activity);
        container.setLayoutParams(params);
    }

    public void forwardEvent(AdEvent event) {
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    public void setHandler(AdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * 将广告容器交给回调展示并记录展示时间，容器为空时回调错误
     */
    public void showInContainer() {
        // With no bridge the call does nothing at all, and lastShownTime keeps its previous value.
        if (bridge != null) {
            if (container != null) {
                bridge.onShow(container);
                lastShownTime = System.currentTimeMillis();
            } else {
                bridge.onError(new AdError(40218, "没有广告，建议过一会儿重试"));
            }
        }
    }

    public abstract void requestAd(AdRequest request, long lastLoadFailedTime) ;
}

package cn.com.peldaro.home.android.share;

/** How a share through ShareHelper ended. */
public interface ShareCallback {
    void onComplete2();

    void onCancel();

    void onError();
}

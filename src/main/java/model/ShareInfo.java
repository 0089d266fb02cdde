/*
 * Serializable holder for the data of one share action: type, titles, descriptions, image and URL
 * fields, a key, a log URL, a coupon id, a file path and a random code. Fields are set and read
 * through plain accessors that perform no checks, so any value never set stays null. The bitmap is
 * transient, so after serialization and restore only the string fields survive.
 */
package model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    /**
     * Public, and also reachable through getShareType and setShareType; both routes touch the same
     * field.
     */
    public String shareType;
    /**
     * Transient, so Java serialization skips it and it is null after deserialization; the
     * receiving side must set the image again.
     */
    private transient Bitmap bitmap;
    private String shareEnTitle;
    private String shareEnPicUrl;
    private String couponsShareId;
    private String shareFilePath;

    private String weShare;

    public void setWeShare(String weShare) {
        this.weShare = weShare;
    }

    public String getWeShare() {
        return weShare;
    }


    public String getShareEnTitle() {
        return shareEnTitle;
    }

    public void setShareEnTitle(String shareEnTitle) {
        this.shareEnTitle = shareEnTitle;
    }


    public String getShareEnPicUrl() {
        return shareEnPicUrl;
    }

    public void setShareEnPicUrl(String shareEnPicUrl) {
        this.shareEnPicUrl = shareEnPicUrl;
    }

    public String getCouponsShareId() {
        return couponsShareId;
    }

    public void setCouponsShareId(String couponsShareId) {
        this.couponsShareId = couponsShareId;

    }


    public String getShareFilePath() {
        return shareFilePath;
    }

    public void setShareFilePath(String shareFilePath) {
        this.shareFilePath = shareFilePath;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getKey() {
        return Key;
    }

    public String getLogUrl() {
        return LogUrl;
    }

    public String getWeShareUrl() {
        return weShareUrl;
    }


    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    private String shareImg;


    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String title) {
        this.shareTitle = title;
    }

    public void setShareUrl(String url) {
        this.shareUrl = url;
    }

    /**
     * setTitle and getTitle use the Title field, which is separate from shareTitle; setting one
     * leaves the other unchanged.
     */
    public void setTitle(String title){
        Title=title;
    }
    public String getTitle(){
        return  Title;
    }
    /**
     * TitleDesc is likewise separate from shareDesc, which has its own accessors.
     */
    public void setTitleDesc(String titledesc){
        TitleDesc=titledesc;
    }
    public String getTitleDesc(){
        return TitleDesc;
    }

    public String getShareWeappImg() {
        return shareWeappImg;
    }

    public void setShareWeappImg(String shareWeappImg) {
        this.shareWeappImg = shareWeappImg;
    }

    /**
     * weShareUrl is separate from shareUrl and bangShareUrl; each of these URLs has its own setter
     * and getter.
     */
    public void setWeShareUrl(String url){
        weShareUrl=url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
    private String Title;
    private String TitleDesc;
    private String shareWeappImg;
    private String Key;
    private String weShareUrl;
    private String LogUrl;
    public String getBangShareUrl() {
        return bangShareUrl;
    }

    public void setBangShareUrl(String bangShareUrl) {
        this.bangShareUrl = bangShareUrl;
    }

    private String bangShareUrl;




    /**
     * Key, LogUrl and randomCode are stored as given, with no format check.
     */
    public void setKey(String key){

        Key=key;
    }
    public void setLogUrl(String logurl){
        LogUrl=logurl;
    }

    public void setShareDesc(String shareDesc){
        this.shareDesc=shareDesc;
    }

    /**
     * Returns the same Bitmap object that was set, or null after deserialization.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private String randomCode;

    public void setRandomCode(String randomCode){
        this.randomCode=randomCode;
    }

    public String getRandomCode() {
        return randomCode;
    }
}

/*
 * Reads and writes string settings in one private shared-preferences file, with a getter and
 * setter pair per setting. Each String field holds the key under which its setting is stored, and
 * every value, counts and flags included, is kept as a string. Getters return an empty string when
 * the key is absent, and setters commit at once through one editor created with the object.
 */
package com.qualeren.screenmirroring.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    /**
     * Name of the preferences file; changing it makes all values stored earlier unreadable through
     * this class.
     */
    public static final String USER_PREFS = "USER PREFS";
    /**
     * Each of these fields is a storage key, not a value: its string is what gets written to the
     * file, so editing a string detaches its setting from data already saved under the old key.
     */
    public String FileName = "FileName";
    public String isFirstTimeLoading = "isFirstTimeLoading";
    public String DownloadURL = "DownloadURL";
    public String BIT128 = "BIT128";
    public String CategoryName = "CategoryName";

    public String LightLikesURL = "LightLikesURL";
    public String BokehURL = "BokehURL";
    public String PhotoFilterURL = "PhotoFilterURL";
    public String PhotoEffectURL = "PhotoEffectURL";
    public String CreativeURL = "CreativeURL";
    public String LensFlairURL = "LensFlairURL";
    public String ColorSplashURL = "ColorSplashURL";
    public String TypoURL = "TypoURL";
    public String PipId = "PipId";
    public String DownloadCNT = "DownloadCNT";
    public String LovePhoto = "LovePhoto";

    public String ShimmerURL = "ShimmerURL";
    public String FrameName = "FrameName";
    public String WaterURL = "WaterURL";
    public String FrameType = "FrameType";
    public String currentNoOfImages = "currentNoOfImages";
    public String setIsPermission = "setIsPermission";
    /**
     * Both are set once in the constructor and reused by every getter and setter.
     */
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    /**
     * Unlike its neighbours, this key's string is the literal word true, so the rating setting is
     * stored under a key named true.
     */
    public String isRatingDialog = "true";
    public String isTutorialDialog = "isTutorialDialog";
    /**
     * Package-private, unlike the other keys, so code outside this package cannot read this key
     * name directly but can still use its getter and setter.
     */
    String PipName = "PipName";

    public AppPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor serves all setters; each commit writes everything pending on it, which is
        // only the single value just put, since every setter commits immediately.
        this.prefEditor = this.appSharedPref.edit();
    }

    public String getIsPermission() {
        // Returns the empty string both when the key was never written and when an empty string
        // was stored, so callers cannot tell the two apart.
        return this.appSharedPref.getString(this.setIsPermission, "");
    }

    public void setIsPermission(String _setIsPermission) {
        // commit writes synchronously on the calling thread, and its success result is discarded,
        // so a failed write goes unreported.
        this.prefEditor.putString(this.setIsPermission, _setIsPermission).commit();
    }

    public String getcurrentNoOfImages() {
        // The image count is kept as text, so callers must parse it and handle the empty default.
        return this.appSharedPref.getString(this.currentNoOfImages, "");
    }

    public void setcurrentNoOfImages(String _setcurrentNoOfImages) {
        this.prefEditor.putString(this.currentNoOfImages, _setcurrentNoOfImages).commit();
    }

    public String getWaterURL() {
        return this.appSharedPref.getString(this.WaterURL, "");
    }

    public void setWaterURL(String _WaterURL) {
        this.prefEditor.putString(this.WaterURL, _WaterURL).commit();
    }

    public String getFrameType() {
        return this.appSharedPref.getString(this.FrameType, "");
    }

    public void setFrameType(String _FrameType) {
        this.prefEditor.putString(this.FrameType, _FrameType).commit();
    }

    public String getFrameName() {
        return this.appSharedPref.getString(this.FrameName, "");
    }

    public void setFrameName(String _FrameName) {
        this.prefEditor.putString(this.FrameName, _FrameName).commit();
    }

    public String getLovePhoto() {
        return this.appSharedPref.getString(this.LovePhoto, "");
    }

    public void setLovePhoto(String _LovePhoto) {
        this.prefEditor.putString(this.LovePhoto, _LovePhoto).commit();
    }

    public String getShimmerURL() {
        return this.appSharedPref.getString(this.ShimmerURL, "");
    }

    public void setShimmerURL(String _ShimmerURL) {
        this.prefEditor.putString(this.ShimmerURL, _ShimmerURL).commit();
    }

    public String getDownloadCNT() {
        // The download count is also text, so incrementing it needs a parse and a write back, and
        // the empty default is not a number.
        return this.appSharedPref.getString(this.DownloadCNT, "");
    }

    public void setDownloadCNT(String _DownloadCNT) {
        this.prefEditor.putString(this.DownloadCNT, _DownloadCNT).commit();
    }

    public String getCategoryName() {
        return this.appSharedPref.getString(this.CategoryName, "");
    }

    public void setCategoryName(String _CategoryName) {
        this.prefEditor.putString(this.CategoryName, _CategoryName).commit();
    }

    public String getTypoURL() {
        return this.appSharedPref.getString(this.TypoURL, "");
    }

    public void setTypoURL(String _TypoURL) {
        this.prefEditor.putString(this.TypoURL, _TypoURL).commit();
    }

    public String getColorSplashURL() {
        return this.appSharedPref.getString(this.ColorSplashURL, "");
    }

    public void setColorSplashURL(String _ColorSplashURL) {
        this.prefEditor.putString(this.ColorSplashURL, _ColorSplashURL).commit();
    }

    public String getPipId() {
        return this.appSharedPref.getString(this.PipId, "");
    }

    public void setPipId(String _PipId) {
        this.prefEditor.putString(this.PipId, _PipId).commit();
    }

    public String getLightLikesURL() {
        return this.appSharedPref.getString(this.LightLikesURL, "");
    }

    public void setLightLikesURL(String _LightLikesURL) {
        this.prefEditor.putString(this.LightLikesURL, _LightLikesURL).commit();
    }

    public String getLensFlairURL() {
        return this.appSharedPref.getString(this.LensFlairURL, "");
    }

    public void setLensFlairURL(String _LensFlairURL) {
        this.prefEditor.putString(this.LensFlairURL, _LensFlairURL).commit();
    }

    public String getCreativeURL() {
        return this.appSharedPref.getString(this.CreativeURL, "");
    }

    public void setCreativeURL(String _CreativeURL) {
        this.prefEditor.putString(this.CreativeURL, _CreativeURL).commit();
    }

    public String getPhotoFilterURL() {
        return this.appSharedPref.getString(this.PhotoFilterURL, "");
    }

    public void setPhotoFilterURL(String _PhotoFilterURL) {
        this.prefEditor.putString(this.PhotoFilterURL, _PhotoFilterURL).commit();
    }

    public String getBokehURL() {
        return this.appSharedPref.getString(this.BokehURL, "");
    }

    public void setBokehURL(String _BokehURL) {
        this.prefEditor.putString(this.BokehURL, _BokehURL).commit();
    }

    public String getPhotoEffectURL() {
        return this.appSharedPref.getString(this.PhotoEffectURL, "");
    }

    public void setPhotoEffectURL(String _PhotoEffectURL) {
        this.prefEditor.putString(this.PhotoEffectURL, _PhotoEffectURL).commit();
    }

    public String getBIT128() {
        return this.appSharedPref.getString(this.BIT128, "");
    }

    public void setBIT128(String _BIT128) {
        this.prefEditor.putString(this.BIT128, _BIT128).commit();
    }

    public String getDownloadURL() {
        return this.appSharedPref.getString(this.DownloadURL, "");
    }

    public void setDownloadURL(String _DownloadURL) {
        this.prefEditor.putString(this.DownloadURL, _DownloadURL).commit();
    }

    public String getText() {
        // Reads the same key as getBIT128, so it returns exactly that setting and has no setter of
        // its own.
        return this.appSharedPref.getString(this.BIT128, "");
    }

    public String getFileName() {
        return this.appSharedPref.getString(this.FileName, "");
    }

    public void setFileName(String _FileName) {
        this.prefEditor.putString(this.FileName, _FileName).commit();
    }

    public String getIsFirstTimeLoading() {
        return this.appSharedPref.getString(this.isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String _isFirstTimeLoading) {
        this.prefEditor.putString(this.isFirstTimeLoading, _isFirstTimeLoading).commit();
    }

    public String getisRatingDialog() {
        // Reads the key named true described at its field; the default is empty, not true.
        return this.appSharedPref.getString(this.isRatingDialog, "");
    }

    public void setisRatingDialog(String _isRatingDialog) {
        this.prefEditor.putString(this.isRatingDialog, _isRatingDialog).commit();
    }

    public String getisTutorialDialog() {
        // Like the other flags, this is empty until first set, so an unset tutorial flag shows
        // only as an empty string.
        return this.appSharedPref.getString(this.isTutorialDialog, "");
    }

    public void setisTutorialDialog(String _isTutorialDialog) {
        this.prefEditor.putString(this.isTutorialDialog, _isTutorialDialog).commit();
    }
    public String getPipName() {
        // Reads and writes through the package-private PipName key, the same way as the public
        // keys.
        return this.appSharedPref.getString(this.PipName, "");
    }

    public void setPipName(String _PipName) {
        this.prefEditor.putString(this.PipName, _PipName).commit();
    }
}

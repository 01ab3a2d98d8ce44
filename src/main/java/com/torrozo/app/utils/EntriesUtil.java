/*
 * Reads and builds the localized entry lists used by the app's beans, and only the first entry of
 * each list is ever read. The getters take entry 0, and the list builders collect one URL per
 * item, skipping items with nothing to read. The create methods wrap one value in a single-entry
 * list tagged with the current app language, so createImageBean gives an item for which
 * getUrlFromImageBean returns the same path.
 */
package com.torrozo.app.utils;

import android.text.TextUtils;

import com.torrozo.app.MainClass;
import com.torrozo.app.entity.EntriesBean;
import com.torrozo.app.entity.I18NUrlBean;
import com.torrozo.app.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

public class EntriesUtil {

    /**
     * 获取内容
     */
    public static String getNameStringFromList(List<EntriesBean> entries) {
        // Null or empty input gives null here, unlike getUrlFromImageList, which gives an empty
        // string.
        if (entries == null || entries.size() == 0) {
            return null;
        }
        return entries.get(0).getContent();
    }


    /**
     * 获取url
     */
    public static String getUrlFromImageList(List<I18NUrlBean> entries) {
        if (entries == null || entries.size() == 0) {
            // The empty string lets getUrlListFromList2 drop such lists with a single isEmpty
            // check.
            return "";
        } else {
            return entries.get(0).getUrl();
        }
    }

    /**
     * 获取url list
     */
    public static ArrayList<String> getUrlListFromList(List<ImageEntity.DataBean.ItemsBean> entries) {
        if (entries == null || entries.size() == 0) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            ImageEntity.DataBean.ItemsBean itemsBean = entries.get(i);
            // Null items and items without entries are skipped, so the result can be shorter than
            // the input or even empty, while empty input returns null.
            if (itemsBean != null && itemsBean.getEntries() != null && itemsBean.getEntries().size() > 0) {
                urls.add(itemsBean.getEntries().get(0).getUrl());
            }
        }
        return urls;
    }

    /**
     * 获取url list
     */
    public static ArrayList<String> getUrlListFromList2(List<List<I18NUrlBean>> entries) {
        if (entries == null || entries.size() == 0) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            String urlFromImageList = getUrlFromImageList(entries.get(i));
            // Lists that are null or empty, or whose first URL is null or empty, are left out; for
            // example, inputs [[a], [], [b]] give [a, b].
            if (!TextUtils.isEmpty(urlFromImageList)) {
                urls.add(urlFromImageList);
            }
        }
        return urls;
    }

    /**
     * 构建entries
     */
    public static List<EntriesBean> createEntries(String content) {
        List<EntriesBean> entriesBeans = new ArrayList<>();
        // The language is read from LocalManageUtil for the main application instance at call
        // time, so each entry carries whatever app language is set at that moment.
        entriesBeans.add(new EntriesBean(LocalManageUtil.INSTANCE.getAppLanguage(MainClass.Companion.getAppMainInstance()), content));
        return entriesBeans;
    }

    /**
     * 构建entriesImage
     */
    public static List<I18NUrlBean> createEntriesImage(String url) {
        List<I18NUrlBean> entriesBeans = new ArrayList<>();
        entriesBeans.add(new I18NUrlBean(LocalManageUtil.INSTANCE.getAppLanguage(MainClass.Companion.getAppMainInstance()), url));
        return entriesBeans;
    }

    /**
     * 构建imagebean
     */
    public static ImageEntity.DataBean.ItemsBean createImageBean(String path) {
        ImageEntity.DataBean.ItemsBean itemsBean = new ImageEntity.DataBean.ItemsBean();
        itemsBean.setEntries(createEntriesImage(path));
        return itemsBean;
    }

    public static String getCountryRegionByCode(String code) {
        return null;
    }


    /**
     * 获取图片的URL地址
     */
    public static String getUrlFromImageBean(ImageEntity.DataBean.ItemsBean regionImageBean) {
        // A null item, null entries or an empty entry list all give null.
        if (regionImageBean == null || regionImageBean.getEntries() == null || regionImageBean.getEntries().size() == 0) {
            return null;
        } else {
            return regionImageBean.getEntries().get(0).getUrl();
        }
    }
}

/*
 * Holds settings and working state for a media picker. Fixed options such as mime types, suffixes,
 * selection limits, durations and feature flags are assigned once in the constructor. Engines and
 * callbacks are public mutable fields for the caller to set later. Folder, paging and selected or
 * preview media lists are mutable runtime state.
 */
package app.api;

import android.content.pm.ActivityInfo;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;

import app.helpers.ImageSelectionCallback;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.utils.SdkVersionUtils;

public final class PictureSelectionConfig {
    /**
     * Set to 1 in the constructor; compared against 3 to derive originalImage.
     */
    public final int selectionMode;
    public final int gridSpan;
    public final boolean enablePreview;
    public final boolean enableCrop;
    public final boolean enableCompress;
    public final boolean enableClickSound;
    public final boolean enablePreviewAudio;
    public final boolean enableLongClick;
    public final String cameraImageSuffix;
    public final String cameraVideoSuffix;
    public final String imageMimeType;
    public final String videoMimeType;
    public final String outputDir;
    public final String renameFileName;
    public final String cameraFileName;
    public final int maxSelectNum;
    public final int minSelectNum;
    public final int videoMaxSecond;
    public final int recordVideoSecond;
    public final int maxVideoCount;
    /**
     * -1 here and in cropAspect is the default value set in the constructor.
     */
    public final int outputQuality;
    public final int orientation;
    public final int cropAspect;
    public final boolean enableEdit;

    public final boolean enableWebp;
    public final boolean enableAudio;
    public final boolean enableDrag;
    public final boolean enableRotate;
    public final boolean isStoragePermission;
    public final boolean enableZoom;
    public final boolean enableCamera;
    public final boolean enableSelectAll;
    public final boolean enableSlide;
    public final boolean enableFilter;
    public final boolean enableBackground;
    public final String mediaTitle;

    public final String mediaSubtitle;
    /**
     * The final fields fix only the list references; the list contents can still change.
     */
    public final ArrayList checkedList;
    public final ArrayList cropList;
    public final ArrayList extraList;
    public final String imagePath;
    public final String videoPath;
    public final String audioPath;
    public final boolean enableBrowse;
    public final boolean enableSound;

    /**
     * Engines and callbacks start null, except selectionCallback, and are set after construction.
     */
    public ImageEngine mediaPreview;
    public VideoPlayerEngine adapter;
    public ImageSelectionCallback selectionCallback;
    public OnResultCallbackListener previewHolder;
    public OnAlbumItemClickListener albumCallback;

    // Read by ObjectHolder.startPreview (the preview launch of MaintenanceActivity's photos): chooseMode
    // 3 may preview without an image engine; the window animation comes from selectorStyle unless
    // useFadeAnimation is set.
    public int chooseMode;
    public boolean useFadeAnimation;
    public com.luck.picture.lib.style.PictureSelectorStyle selectorStyle = new com.luck.picture.lib.style.PictureSelectorStyle();

    /**
     * Runtime state starts with page 1, cropMode -2 and compressed false.
     */
    public int page = 1;
    public int cropMode = -2;
    public boolean compressed = false;
    public boolean originalImage;

    public LocalMediaFolder currentFolder;
    public String cameraDir;
    /**
     * These four lists start empty and are shared by reference with anyone who reads them.
     */
    public final ArrayList selectedMedia = new ArrayList<>();
    public final ArrayList previewMedia = new ArrayList<>();
    public final ArrayList folders = new ArrayList<>();
    public final ArrayList extraMedia = new ArrayList<>();

    public PictureSelectionConfig() {
        cameraImageSuffix = ".jpeg";
        cameraVideoSuffix = ".mp4";
        imageMimeType = "image/jpeg";
        videoMimeType = "video/mp4";
        selectionMode = 1;
        gridSpan = 2;
        maxSelectNum = 9;
        minSelectNum = 1;
        maxVideoCount = 4;
        recordVideoSecond = 60;
        videoMaxSecond = 60;
        enablePreview = true;
        enableCamera = true;
        enableCrop = true;
        enableCompress = true;
        enableWebp = true;
        enableAudio = true;
        enableDrag = true;
        enableRotate = true;
        enableZoom = true;
        enableEdit = true;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        outputQuality = -1;
        outputDir = "";
        renameFileName = "";
        cameraFileName = "";
        cropAspect = -1;
        // selectionMode was set to 1 just above, so 1 != 3 makes originalImage true.
        originalImage = selectionMode != 3;
        enableSelectAll = true;
        enableSlide = true;
        enableFilter = true;
        enableBackground = true;
        checkedList = new ArrayList<>();
        cropList = new ArrayList<>();
        extraList = new ArrayList<>();
        imagePath = "";
        videoPath = "";
        audioPath = "";
        cameraDir = "";
        enableBrowse = true;
        enableSound = true;
        enableClickSound = true;
        enablePreviewAudio = true;
        enableLongClick = true;
        // False when SdkVersionUtils.isR() reports true, and true otherwise.
        isStoragePermission = !SdkVersionUtils.isR();
        selectionCallback = new ImageSelectionCallback(false, 26);
        new ArrayList<>();
        mediaTitle = "";
        mediaSubtitle = "";
    }


    /**
     * The lock covers only fetching the reference. The caller gets the live list, not a copy.
     */
    public final synchronized ArrayList getSelectedMedia() {
        return selectedMedia;
    }
}

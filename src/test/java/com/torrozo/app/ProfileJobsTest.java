/*
 * Drives the app's Me tab through three resident jobs in Robolectric with a paused main looper,
 * then checks the results in the test server's store and on screen. Each test signs in, reaches
 * Home and switches to the Me tab, then follows the screens the app asks to start, building each
 * one from its captured intent with open. Two tests go from Profile to Edit profile: one changes
 * the name, a gallery picture, an interest tag and a bio answer, the other leaves with an unsaved
 * change. The third goes from Settings to Face recognition with a shadowed camera whose
 * takePicture delivers a fixed JPEG later, on the main looper. Waits with idle and waitUntil let
 * posted work finish before each assertion.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;
import com.torrozo.app.activity.VerificationPhotoActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.EditProfileActivity;
import com.torrozo.app.activity.ProfileActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Editing the social profile and registering a face photo, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileJobsTest extends ScreenTest {

    /** Starts the screen the given one opened, as the app asked for it. */
    private static Activity open(Activity from) throws Exception {
        // nextScreen supplies the intent the previous screen started; the class named by its
        // component is loaded so that Activity can be built with that same intent, extras
        // included.
        Intent next = nextScreen(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible, so views can be
        // found and clicked straight after.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Home's Me tab, with nothing left over from Home's own start. */
    private Activity meTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        // getNextStartedActivity removes the intent it returns, so looping until null empties the
        // queue; later nextScreen calls then see only intents started by the test's own taps.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
        return home;
    }

    /**
     * Depth-first, pre-order search: returns the view itself if it is a ListView, otherwise the
     * first ListView found among its children in child order, or null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editsNameGalleryInterestsAndABioAnswerAndTheProfileShowsThem() throws Exception {
        // The question onboarding added for the resident, still unanswered.
        server.store().addBiographyQuestion("u-1001", null, null);
        Activity home = meTab();
        waitForView(home, R.id.ctl_profile).performClick();
        Activity profile = open(home);
        assertTrue(profile instanceof ProfileActivity);
        waitForView(profile, R.id.tv_edit).performClick();
        Activity edit = open(profile);
        assertTrue(edit instanceof EditProfileActivity);
        // Gives the edit screen's loading time to run under the paused looper before its fields
        // are read.
        idle(2000);

        EditText first = (EditText) waitForView(edit, R.id.et_first_name);
        // The field starts with the stored first name, which shows the profile was loaded before
        // the edits are made.
        assertEquals("Lin", first.getText().toString());
        first.setText("Lina");
        ((EditText) edit.findViewById(R.id.et_display_name)).setText("LinaW");

        // A gallery picture from the album.
        File photo = new File(edit.getCacheDir(), "me.jpg");
        // A real 64×48 JPEG is written so the later upload has bytes to send, which the final
        // file-size check relies on.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", photo);
        androidx.recyclerview.widget.RecyclerView gallery = (androidx.recyclerview.widget.RecyclerView) edit.findViewById(R.id.rcv);
        // Tapping the first gallery cell's image opens a dialog of sources; its list is then found
        // by searching the dialog's decor view.
        gallery.getChildAt(0).findViewById(R.id.iv_img).performClick();
        idle(300);
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // performItemClick needs a row view, so one is built from the adapter for position 1; the
        // id argument is 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1); // Album
        // The picker the app launched for a result is taken off the queue, and that same intent is
        // answered with RESULT_OK and the file's Uri, as if the album had returned the photo.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(500);

        // Interests: Yoga joins Running and Coffee.
        ((androidx.viewpager.widget.ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle(1000);
        View tag = within(edit, "Yoga", R.id.tv_name);
        while (!(tag.getParent() instanceof com.torrozo.app.widget.FlowLayout.TagFlowLayout)) tag = (View) tag.getParent();
        // The loop above climbs from the Yoga label to the view directly inside the TagFlowLayout,
        // so the tap lands on the tag itself rather than on its inner text.
        tag.performClick();
        idle(300);

        // Bio: the pending question is answered with one of its choices.
        ((androidx.viewpager.widget.ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle(1500);
        // Opens the question added before the test; its option is then chosen and confirmed with
        // tv_update in the popup.
        row(edit, "My perfect weekend is").performClick();
        idle(500);
        within(edit, "brunch with friends", R.id.view_top).performClick();
        idle(200);
        inPopup(edit, "brunch with friends", R.id.tv_update).performClick();
        // Polls the store until the first question's answer equals the chosen text, so the answer
        // is known to be sent before Save is pressed.
        assertTrue(waitUntil(() -> "brunch with friends".equals(server.store().biographyQuestions("u-1001")
                .getAsJsonArray("questions").get(0).getAsJsonObject().get("answer").getAsString())));

        // The screen finishing marks the save as done; serverLog becomes the failure message if it
        // never finishes.
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(serverLog.toString(), waitUntil(edit::isFinishing));
        JsonObject stored = server.store().meProfile("u-1001");
        assertEquals("Lina", stored.get("firstName").getAsString());
        assertEquals("LinaW", stored.get("displayName").getAsString());
        List<String> interests = new java.util.ArrayList<>();
        server.store().userInterests("u-1001").getAsJsonArray("userInterests").forEach(i -> interests.add(i.getAsJsonObject().get("title").getAsString()));
        // Yoga must be added and Running kept, so the tag tap added an interest rather than
        // replacing the list.
        assertTrue(interests.toString(), interests.contains("Yoga") && interests.contains("Running"));
        // The first gallery entry is a URL whose last path segment names the uploaded file in the
        // store; a non-empty byte array shows the JPEG content arrived.
        String url = server.store().gallery("u-1001").get(0).getAsString();
        assertTrue(server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length > 0);
        // The profile screen is still open under the edit screen; this waits for it to show the
        // new display name, and the assertion after it lists every visible text if it does not.
        waitUntil(() -> texts(profile.getWindow().getDecorView()).contains("LinaW"));
        List<String> shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("LinaW"));
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndSavesThem() throws Exception {
        Activity home = meTab();
        waitForView(home, R.id.ctl_profile).performClick();
        Activity profile = open(home);
        waitForView(profile, R.id.tv_edit).performClick();
        Activity edit = open(profile);
        EditText occupation = (EditText) waitForView(edit, R.id.et_occ);
        // Waits for the loaded occupation so the typed value is set after the load and counts as
        // an unsaved change.
        waitUntil(() -> occupation.getText().length() > 0);
        occupation.setText("Architect");
        // Going back with a changed field shows a confirm popup; choosing Save there must store
        // the change before the screen finishes.
        edit.findViewById(R.id.iv_back).performClick();
        inPopup(edit, "Save", R.id.tv_confirm).performClick();
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals("Architect", server.store().meProfile("u-1001").get("occupation").getAsString());
    }

    /** The device's front camera; a photo it takes is the test's small picture. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * The JPEG bytes each takePicture delivers; static so the test can set them before the
         * camera is opened and its shadow exists.
         */
        static byte[] frame;
        /**
         * The Camera behind this shadow, passed to the callback as the camera that took the
         * picture.
         */
        @RealObject Camera camera;

        /**
         * Only the jpeg callback is called; shutter and raw are ignored. Under the paused looper
         * the posted call runs only when the test idles.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // As a device does: the picture arrives after takePicture has returned.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(frame, camera));
        }
    }

    /** The preview's surface is ready, as the device reports once the preview shows. */
    private static void surfaceReady(VerificationPhotoActivity face) {
        android.view.SurfaceView preview = face.getCameraPreview();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated, as when the preview surface appears;
        // iterating over a copy keeps the loop intact if a callback adds or removes callbacks
        // meanwhile.
        for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
    }

    /** Taps the button and confirms the app's camera permission prompt it shows. */
    private static void tapAndConfirm(Activity face, int id) throws InterruptedException {
        // The tap first shows the app's explanation popup; its confirm button is clicked, then 300
        // ms of idling lets the follow-up work run.
        face.findViewById(id).performClick();
        waitForView(face, R.id.tv_confirm).performClick();
        idle(300);
    }

    @Test
    @Config(shadows = FrontCamera.class)
    public void registersAFacePhotoThatShowsOnTheNextVisit() throws Exception {
        // Registers one front-facing camera at id 0 with orientation 270, so the screen has a
        // front camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        // A 48×64 portrait JPEG becomes the frame the shadowed camera returns.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        FrontCamera.frame = jpeg.toByteArray();

        Activity home = meTab();
        waitForView(home, R.id.fl_setting).performClick();
        Activity settings = open(home);
        row(settings, "Face recognition").performClick();
        VerificationPhotoActivity face = (VerificationPhotoActivity) open(settings);
        idle(1000);

        // The camera permission: the app explains, Android asks, the resident allows; the preview opens.
        tapAndConfirm(face, R.id.btn_take_photo);
        // The runtime request the app made is captured so its requestCode and permissions can be
        // echoed back.
        ShadowActivity.PermissionsRequest asked = shadowOf(face).getLastRequestedPermission();
        // Granting in the shadow application makes later permission checks pass; the result
        // callback is then called by hand with GRANTED for that same request.
        shadowOf(face.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The preview opens only once its surface exists, which the fake holder does not report on
        // its own.
        surfaceReady(face);
        // Each tap waits for what the resident waits for: the preview's button, then the saved photo's Save.
        TextView button = face.findViewById(R.id.btn_take_photo);
        // The take label comes from resources, while Save is compared as literal text.
        String take = face.getString(R.string.Setting_FacialRecognition_TakeBtn);
        assertTrue(waitUntil(() -> button.isEnabled() && take.contentEquals(button.getText())));

        // Each photo step is tap, confirm, then wait until the button is enabled again and shows
        // its next label.
        tapAndConfirm(face, R.id.btn_take_photo);
        assertTrue(waitUntil(() -> button.isEnabled() && "Save".contentEquals(button.getText())));
        // Retake reopens the preview, so its surface must be reported ready again before the take
        // label returns.
        tapAndConfirm(face, R.id.btn_retake);
        surfaceReady(face);
        assertTrue(waitUntil(() -> button.isEnabled() && take.contentEquals(button.getText())));
        tapAndConfirm(face, R.id.btn_take_photo);
        assertTrue(waitUntil(() -> button.isEnabled() && "Save".contentEquals(button.getText())));
        // The button now reads Save, so tapping the same id stores the photo.
        tapAndConfirm(face, R.id.btn_take_photo); // Save
        assertTrue(serverLog.toString(), waitUntil(face::isFinishing));
        // The store keeps the face image as a URL; its last path segment names the uploaded file,
        // which must have bytes.
        String url = server.store().faceImage("u-1001");
        assertTrue(server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length > 0);

        // The next visit shows the registered photo; Retake opens the camera for a new one.
        VerificationPhotoActivity again = (VerificationPhotoActivity) Robolectric.buildActivity(VerificationPhotoActivity.class).setup().get();
        // A fresh screen built without an intent shows the registered photo: the button reads Save
        // but stays disabled, and Retake is visible.
        TextView save = again.findViewById(R.id.btn_take_photo);
        assertTrue(waitUntil(() -> "Save".contentEquals(save.getText())));
        assertTrue(!save.isEnabled() && again.findViewById(R.id.btn_retake).isShown());
    }
}

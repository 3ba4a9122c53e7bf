/*
 * Covers the app's start and home screens with Robolectric. These are the splash timer and its
 * routing to home or to MigrateDataAct, the migration screen's restore, skip and close paths, the
 * privacy policy page, and the home tiles with their storage-access check. oldFolder() plants
 * files where the pre-Android-11 storage layout kept them and lowers SDK_INT. tearDown() restores
 * SDK_INT from the value captured when the test instance was created. nextScreen() drains the
 * application's queue of started activities one intent per call.
 */
package t;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.HomescreenActivity;
import com.galvaro.pdfcombiner.activities.PrivacyPolicy;
import com.galvaro.pdfcombiner.activities.SplashScreenActivity;
import com.galvaro.pdfcombiner.migration.MigrateDataAct;
import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;
import com.galvaro.pdfcombiner.modules.listing_module.EncryptFilesListing;
import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.pdf.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningCountDownTimer.class)
public class StartTest {
    Application app;
    /**
     * Captured when the test instance is created, before any test changes SDK_INT, so tearDown can
     * put it back.
     */
    final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() {
        // SDK_INT is a static field, so a value lowered by oldFolder() would otherwise stay in
        // place beyond this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Up to Android 10 the old folder sits under the external storage root (above, in the media dir). */
    File oldFolder(String... names) throws Exception {
        // Q is Android 10, the last level at which the app looks for the old folder under the
        // external storage root.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.old_storage_folder));
        folder.mkdirs();
        for (String name : names) {
            // Each file is 768 zero bytes. The restore test depends on that size for its "774.0
            // bytes" total and its copied length.
            Files.write(new File(folder, name).toPath(), new byte[768]);
        }
        return folder;
    }

    void appUpdated() {
        // A changed lastUpdateTime is what sends the splash to migration. Without it,
        // splashGoesTo() returns HomescreenActivity even when old files exist.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 1000;
    }

    SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The file name must match the one holding the app's FIRST_TIME
        // flag, or the assertions read an empty file.
        return app.getSharedPreferences("M4AtoMP3", 0);
    }

    Class<?> nextScreen() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    Class<?> splashGoesTo() throws Exception {
        // Calls navigateNextScreen() directly, so routing is checked without waiting out the
        // splash timer.
        Robolectric.buildActivity(SplashScreenActivity.class).setup().get().navigateNextScreen();
        return nextScreen();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds. It idles the main looper each
     * round so results posted from background threads get applied. The final assert makes a
     * timeout fail the test.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startReachesHome() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Three seconds in, nothing has started yet. One more second, four in total, reaches the
        // timer and opens home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomescreenActivity.class, nextScreen());
        assertTrue(splash.isFinishing());

        // Set beforehand so the assertion below shows that creating home resets it.
        AppUtils.isSubFolderOpened = true;
        HomescreenActivity home = Robolectric.buildActivity(HomescreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppUtils.isSubFolderOpened);
        RecyclerView tools = home.findViewById(R.id.rv_tools);
        assertEquals(10, tools.getAdapter().getItemCount());
        assertEquals("Merge PDF", ((TextView) tools.getChildAt(0).findViewById(R.id.tv_tooltitle)).getText().toString());
    }

    @Test
    public void updatedFirstRunWithOldFilesGoesToMigration() throws Exception {
        oldFolder("a.pdf");
        appUpdated();
        assertEquals(MigrateDataAct.class, splashGoesTo());
        // The default of true means this passes both when the flag is absent and when it is stored
        // true; it only rules out a stored false.
        assertTrue(prefs().getBoolean("FIRST_TIME", true));
    }

    @Test
    public void freshInstallOrMigrationDoneGoesHome() throws Exception {
        oldFolder("a.pdf");
        // No appUpdated() here, so old files alone do not trigger migration.
        assertEquals(HomescreenActivity.class, splashGoesTo());
        appUpdated();
        // commit() writes synchronously, so the next splash reads the new value.
        prefs().edit().putBoolean("FIRST_TIME", false).commit();
        assertEquals(HomescreenActivity.class, splashGoesTo());
    }

    @Test
    public void emptyOldFolderGoesHomeAndClearsFirstTime() throws Exception {
        oldFolder();
        appUpdated();
        assertEquals(HomescreenActivity.class, splashGoesTo());
        // An empty old folder is treated as nothing to migrate, and the flag is cleared.
        assertFalse(prefs().getBoolean("FIRST_TIME", true));
    }

    @Test
    public void restoreCopiesOldFilesAndEndsHome() throws Exception {
        File old = oldFolder("a.pdf", "b.pdf");
        // b.pdf shrinks to 6 bytes, so the total shown is 768 + 6 = 774 bytes.
        Files.write(new File(old, "b.pdf").toPath(), "%PDF-b".getBytes());
        // Without this grant, restore shows the access dialog instead, as
        // restoreWithoutStorageAccessAsksForIt expects.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MigrateDataAct act = Robolectric.buildActivity(MigrateDataAct.class).setup().get();
        // The size label is filled in asynchronously, so the test waits until it is non-empty.
        waitFor(() -> act.sizeText.getText().length() > 0);
        assertEquals("774.0 bytes", act.sizeText.getText().toString());

        act.restoreButton.performClick();
        waitFor(act::isFinishing);
        // Restored files go into "PDF Combiner/Merged PDF" with their names kept.
        File merged = new File(Environment.getExternalStorageDirectory(), "PDF Combiner/Merged PDF");
        assertEquals(768, new File(merged, "a.pdf").length());
        assertArrayEquals("%PDF-b".getBytes(), Files.readAllBytes(new File(merged, "b.pdf").toPath()));
        assertEquals("All Data Restored", act.progressText.getText().toString());
        assertFalse(prefs().getBoolean("FIRST_TIME", true));
        assertEquals(HomescreenActivity.class, nextScreen());
    }

    @Test
    public void skipEndsHomeAndClearsFirstTime() throws Exception {
        // Skip needs no old files: it clears the flag and goes home whatever is on storage.
        MigrateDataAct act = Robolectric.buildActivity(MigrateDataAct.class).setup().get();
        act.skipButton.performClick();
        assertFalse(prefs().getBoolean("FIRST_TIME", true));
        assertEquals(HomescreenActivity.class, nextScreen());
        assertTrue(act.isFinishing());
    }

    @Test
    public void closeEndsHomeAndKeepsFirstTime() throws Exception {
        MigrateDataAct act = Robolectric.buildActivity(MigrateDataAct.class).setup().get();
        // Unlike skip, closing leaves FIRST_TIME set, so the migration question can come up again.
        act.closeLayout.performClick();
        assertTrue(prefs().getBoolean("FIRST_TIME", true));
        assertEquals(HomescreenActivity.class, nextScreen());
    }

    @Test
    public void restoreWithoutStorageAccessAsksForIt() throws Exception {
        oldFolder("a.pdf");
        MigrateDataAct act = Robolectric.buildActivity(MigrateDataAct.class).setup().get();
        act.restoreButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Allow access to restore Files",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(act.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void sizesAreShownInBinaryUnits() {
        MigrateDataAct act = Robolectric.buildActivity(MigrateDataAct.class).setup().get();
        assertEquals("0.0 bytes", act.formatSize(0));
        // 1536 / 1024 = 1.5 KB, and 5000000 / 1048576 ≈ 4.768, shown as 4.77 MB.
        assertEquals("1.5 KB", act.formatSize(1536));
        assertEquals("4.77 MB", act.formatSize(5000000));
    }

    @Test
    public void privacyPolicyShowsItsPageAndReturnsHome() throws Exception {
        PrivacyPolicy act = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView page = act.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        // open() throws if the asset is missing, so this checks that the loaded URL points at a
        // real file.
        app.getAssets().open("privacypolicy.html").close();
        act.findViewById(R.id.back_button).performClick();
        assertEquals(HomescreenActivity.class, nextScreen());
        assertTrue(act.isFinishing());
    }

    RecyclerView homeTiles() {
        HomescreenActivity home = Robolectric.buildActivity(HomescreenActivity.class).setup().get();
        // Idling lets the RecyclerView lay out its children, so getChildAt() returns tiles.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.rv_tools);
    }

    @Test
    public void mergeTileOpensMergeAndOtherTilesTheChooser() throws Exception {
        RecyclerView tiles = homeTiles();
        // Only tile 0 goes to the merge screen; tile 1 and the others open EncryptFilesListing
        // with their own category name and position.
        tiles.getChildAt(0).performClick();
        Intent merge = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMergePDFActivity.class.getName(), merge.getComponent().getClassName());
        assertEquals("Merge PDF", merge.getStringExtra("category_clicked"));
        assertEquals(0, merge.getIntExtra("click_position", -1));

        tiles.getChildAt(1).performClick();
        Intent split = shadowOf(app).getNextStartedActivity();
        assertEquals(EncryptFilesListing.class.getName(), split.getComponent().getClassName());
        assertEquals("Split PDF", split.getStringExtra("category_clicked"));
        assertEquals(1, split.getIntExtra("click_position", -1));
    }

    @Test
    public void tileWithoutStorageAccessAsksForIt() throws Exception {
        // Setting MANAGE_EXTERNAL_STORAGE to MODE_IGNORED makes the app see no all-files access
        // for its uid.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        homeTiles().getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, intent.getAction());
        // The settings intent was the only activity started, so no tool screen opened.
        assertNull(nextScreen());
    }

    @Test
    public void homeOpensMyDocumentsAndPrivacyPolicy() throws Exception {
        // The root view reaches the home layout's own links outside the RecyclerView.
        View home = homeTiles().getRootView();
        home.findViewById(R.id.ll_mydocuments).performClick();
        assertEquals(NewFolderListingActivity.class, nextScreen());
        home.findViewById(R.id.ll_privacy).performClick();
        assertEquals(PrivacyPolicy.class, nextScreen());
    }
}

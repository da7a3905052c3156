/*
 * Runs under Robolectric against the app's built resources and manifest, checking id names,
 * manifest attributes, ad layout structure, the package_name string and the file_paths XML.
 */
package com.dorvovio.summonstowerpay;

import static org.junit.Assert.*;

import android.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    android.app.Application app = RuntimeEnvironment.getApplication();
    android.content.res.Resources res = app.getResources();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        // Walks every nested R class and each of its fields. Each id must resolve back to
        // package:type/name, so R.string.app_name must give
        // com.dorvovio.summonstowerpay:string/app_name.
        for (var type : R.class.getClasses())
            for (var f : type.getFields())
                assertEquals(R.class.getPackageName() + ":" + type.getSimpleName() + "/" + f.getName(), res.getResourceName(f.getInt(null)));
    }

    @Test
    public void appStartsWithItsManifest() {
        var info = app.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.labelRes, info.icon, info.banner, info.theme});
    }

    @Test
    public void adVideoScreensInflate() {
        ViewGroup play = (ViewGroup) View.inflate(app, R.layout.unityads_view_video_play, null),
                countDown = play.findViewById(R.id.unityAdsVideoCountDown), toggle = play.findViewById(R.id.unityAdsAudioToggleView);
        assertTrue(play.getChildAt(0) instanceof android.widget.VideoView);
        // The child counts are joined into one string so a single assertion reports all three:
        // root 5, countdown 3, toggle 2.
        assertEquals("5 3 2", play.getChildCount() + " " + countDown.getChildCount() + " " + toggle.getChildCount());
        assertEquals(R.id.unityAdsPauseButton, View.inflate(app, R.layout.unityads_button_pause, null).getId());
    }

    @Test
    public void gameServiceSettingsResolve() {
        assertEquals(app.getPackageName(), res.getString(R.string.package_name));
    }

    @Test
    public void filePathsHaveOneEntry() throws Exception {
        var parser = res.getXml(R.xml.file_paths);
        var tags = "";
        // Each start tag's name is appended with a trailing space, so one files-path inside paths
        // yields exactly the expected string.
        while (parser.next() != parser.END_DOCUMENT)
            if (parser.getEventType() == parser.START_TAG) tags += parser.getName() + " ";
        assertEquals("paths files-path ", tags);
    }
}

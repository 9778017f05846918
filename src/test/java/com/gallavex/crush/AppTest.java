/*
 * Robolectric tests that load the app's manifest data and resources without a device: label, icon
 * and theme, inflation of every layout, ad texts and drawables, and a round trip from each
 * generated resource constant back to its name.
 */
package com.gallavex.crush;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsWithItsIdentity() {
        var info = app.getApplicationInfo();
        assertEquals("Crush", info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void unityAdsScreensInflate() throws Exception {
        var inflater = LayoutInflater.from(app);
        // Reflection reaches every R.layout constant, and getInt(null) reads its static id; any
        // layout that fails to inflate throws and fails the test.
        for (var layout : R.layout.class.getFields())
            inflater.inflate(layout.getInt(null), null);
        var play = inflater.inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertNotNull(play.findViewById(R.id.unityAdsVideoCountDown).findViewById(R.id.unityAdsVideoTimeLeftText));
    }

    @Test
    public void facebookTextsAndArtResolve() {
        // The argument 5 is formatted into the string, so the result must read exactly "Skip ad in
        // 5".
        assertEquals("Skip ad in 5", app.getString(R.string.com_facebook_skip_ad_in, 5));
        assertNotNull(app.getDrawable(R.drawable.cta_btn_bg));
        assertNotNull(app.getDrawable(R.mipmap.ic_ad_choices));
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        // getResourceName returns package:type/entry, so R.drawable.cta_btn_bg must map to
        // com.gallavex.crush:drawable/cta_btn_bg.
        for (var type : R.class.getClasses())
            for (var field : type.getFields())
                assertEquals("com.gallavex.crush:" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)));
    }
}

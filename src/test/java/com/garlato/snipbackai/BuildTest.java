package com.garlato.snipbackai;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void linkedResourcesLoad() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context.getString(R.string.app_name).length() > 0);
    }
}

/*
 * Shows a custom zoom input field when the spinner position of the "Custom" option is selected and
 * hides it for any other option. When shown, the field gets a hint giving the allowed zoom range.
 * Both types search the option pairs the same way and differ only in whether the zoom parameters
 * may be null.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.viewbinding.ViewBinding;

import app.binding.CategoryFormBinding;

import kotlin.text.StringsKt;

import com.garlato.snipbackai.data.RemoteCameraZoomParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZoomLevelSelectedListener
    implements AdapterView.OnItemSelectedListener
{

    public final int type;
    public final RemoteCameraZoomParams zoomParams;
    public final ArrayList options;
    public final ViewBinding binding;
    /**
     * Used as the lower bound in the hint only when the switch level is not 0.0.
     */
    public final String minZoom;

    public ZoomLevelSelectedListener(ArrayList arraylist, CategoryFormBinding categoryformbinding, RemoteCameraZoomParams remotecamerazoomparams, String s, int i)
    {
        type = i;
        options = arraylist;
        binding = categoryformbinding;
        zoomParams = remotecamerazoomparams;
        minZoom = s;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        List list = options;
        switch (type)
        {
        case 0:
        {
            // Index of the "Custom" entry, or -1
            Iterator iterator = list.iterator();
            int customIndex = 0;
            while (true)
            {
                if (!iterator.hasNext())
                {
                    customIndex = -1;
                    break;
                }
                // Each pair's first value is compared with "Custom" ignoring case, so "custom"
                // also matches. With no such entry the index is -1, no position equals it, and the
                // field stays hidden.
                if (StringsKt.equals((String)((kotlin.Pair)iterator.next()).getFirst(), "Custom", true))
                    break;
                customIndex++;
            }
            if (i == customIndex)
            {
                CategoryFormBinding form = (CategoryFormBinding)binding;
                form.inputField.setVisibility(View.VISIBLE);
                // For example, a switch level of 0.0 and a max zoom of 10.0 give "Enter zoom level
                // between 1.0x and 10.0x", while a switch level of 2.0 with minZoom "0.5" gives a
                // lower bound of 0.5x. This branch dereferences zoomParams, so it requires a
                // non-null value.
                String hint = "Enter zoom level between " + (zoomParams.getSwitchLevel() == 0.0 ? "1.0" : minZoom)
                        + "x and " + zoomParams.getMaxZoom() + "x";
                form.inputField.setHint(hint);
            } else
            {
                ((CategoryFormBinding)binding).inputField.setVisibility(View.GONE);
            }
            return;
        }

        default:
        {
            Iterator iterator = list.iterator();
            int customIndex = 0;
            while (true)
            {
                if (!iterator.hasNext())
                {
                    customIndex = -1;
                    break;
                }
                if (StringsKt.equals((String)((kotlin.Pair)iterator.next()).getFirst(), "Custom", true))
                    break;
                customIndex++;
            }
            if (i == customIndex)
            {
                CategoryFormBinding form = (CategoryFormBinding)binding;
                form.inputField.setVisibility(View.VISIBLE);
                // When zoomParams is null, the switch level compares unequal to 0.0, so the lower
                // bound is minZoom and the upper bound falls back to "1.0".
                String hint = "Enter zoom level between "
                        + (kotlin.jvm.internal.Intrinsics.areEqual(zoomParams != null ? Double.valueOf(zoomParams.getSwitchLevel()) : null, 0.0) ? "1.0" : minZoom)
                        + "x and " + String.valueOf(zoomParams != null ? Double.valueOf(zoomParams.getMaxZoom()) : "1.0") + "x";
                form.inputField.setHint(hint);
            } else
            {
                ((CategoryFormBinding)binding).inputField.setVisibility(View.GONE);
            }
            return;
        }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}

/*
 * Plays roles chosen by kind: it can wrap a pair of views as a ViewBinding, or wrap a Context's
 * default SharedPreferences to store zoom levels as JSON. The Object fields primary and secondary
 * change meaning with kind, and getRoot, getRootLayout and saveZoomLevels cast them according to
 * it. Each method therefore needs an instance built by the matching constructor.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.garlato.snipbackai.R;



public final class StandardEncrypterBinding implements ViewBinding {
    // Selects which role this instance plays and how primary and secondary are used
    public final int kind;
    /**
     * Typed as Object so the same field can hold a View or a SharedPreferences; readers cast it
     * according to kind.
     */
    public Object secondary;
    public Object primary;

    /**
     * The first view goes to primary and the second to secondary. bind uses this with kind 4, so
     * getRoot falls through to getRootLayout and returns primary.
     */
    public StandardEncrypterBinding(View view, View view2, int kind) {
        this.kind = kind;
        primary = view;
        secondary = view2;
    }

    /**
     * Kind 1 reverses the order: the layout goes to secondary and the image to primary, which is
     * why getRootLayout reads secondary for kind 1.
     */
    public StandardEncrypterBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.kind = 1;
        this.secondary = constraintLayout;
        this.primary = imageView;
    }

    /**
     * Kind 5 keeps the SharedPreferences in primary, which is the object saveZoomLevels casts and
     * writes to.
     */
    public StandardEncrypterBinding(Context context) {
        this.kind = 5;
        this.secondary = "";
        this.primary = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Kinds 6 and 7 (the char[]/checkValue constructor with encryptByte/encryptData, and the
    // no-argument one) were zip4j's StandardEncrypter merged into this class; no app code builds them.

    public static StandardEncrypterBinding bind(View view) {
        // Looks up txt_itemname as a CheckedTextView; if it is absent, the exception names that
        // id.
        CheckedTextView itemName = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.txt_itemname);
        if (itemName == null) {
            String resourceName = view.getResources().getResourceName(R.id.txt_itemname);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new StandardEncrypterBinding((ConstraintLayout)view, itemName, 4);
    }

    /**
     * Kind 1 reads secondary; every other kind reads primary. For example, an instance from bind
     * has kind 4, so this returns primary, the root ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        switch(this.kind) {
            case 3: {
                return (ConstraintLayout)this.primary;
            }
            case 1: {
                return (ConstraintLayout)this.secondary;
            }
        }
        return (ConstraintLayout)this.primary;
    }

    /**
     * Serializes the object with Gson and stores the JSON under zoomLevelMap. apply() updates the
     * in-memory preferences at once and writes to disk in the background without reporting
     * success. This needs kind 5, because primary is cast to SharedPreferences.
     */
    public final void saveZoomLevels(Object object) {
        String string = new Gson().toJson(object);
        ((SharedPreferences)this.primary).edit().putString("zoomLevelMap", string).apply();
    }

    /**
     * Kinds 2 and 0 return primary as a TextView or an ImageView; all other kinds go through
     * getRootLayout.
     */
    @Override
    public final View getRoot() {
        switch(this.kind) {
            case 2: {
                return (TextView)this.primary;
            }
            case 0: {
                return (ImageView)this.primary;
            }
        }
        return this.getRootLayout();
    }
}

package com.garlato.snipbackai.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * What a person sees of a shown window: each control the code uses that is 0 px, off the
 * screen where no list or page scrolls it in, covered, not reached by a finger at its middle (another view
 * takes the touch), a button with neither word nor picture, or text in the colour of its background.
 */
final class ScreenCheck {

    private ScreenCheck() {
    }

    /** The faults of the shown controls under root, one line each ("<id> <class>: <fault>"). */
    static java.util.List<String> faults(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, root, out);
        return out;
    }

    /** Every shown view with an id: its class, place on the screen and size in px, and its faults. */
    static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, root, 0, out);
        return out.toString();
    }

    private static void describe(View root, View view, int depth, StringBuilder out) {
        if (!view.isShown()) return;
        if (view.getId() != View.NO_ID || view instanceof TextView) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            out.append("  ").append("  ".repeat(Math.min(depth, 12))).append(name(view)).append(' ').append(view.getClass().getSimpleName())
                    .append(" at ").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String text = ((TextView) view).getText().toString().replace('\n', ' ');
                out.append(" \"").append(text.length() > 30 ? text.substring(0, 30) + "…" : text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(root, group.getChildAt(i), depth + 1, out);
        }
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) return "-";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return "#" + view.getId();
        }
    }

    /** A control: what a person taps or reads that the code gives an id (lists' rows count too). */
    private static boolean control(View view) {
        if (view.isClickable() || view.isLongClickable()) return true;
        return view.getId() != View.NO_ID && view instanceof TextView && ((TextView) view).getText().length() > 0;
    }

    private static void collect(View root, View view, java.util.List<String> out) {
        if (!view.isShown()) return;
        if (control(view) && !(view.getParent() instanceof android.widget.Spinner)) {
            String fault = fault(root, view);
            if (fault != null) out.add(name(view) + " " + view.getClass().getSimpleName() + ": " + fault);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(root, group.getChildAt(i), out);
        }
    }

    private static String fault(View root, View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return "0 px (" + view.getWidth() + "x" + view.getHeight() + ")";
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() * 2 < view.getWidth() || shown.height() * 2 < view.getHeight()) {
            // A list or page that scrolls brings it in under a finger.
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                View up = (View) v.getParent();
                if (up.canScrollVertically(1) || up.canScrollVertically(-1) || up.canScrollHorizontally(1) || up.canScrollHorizontally(-1)) return null;
            }
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return "off the screen (at " + at[0] + "," + at[1] + ", " + view.getWidth() + "x" + view.getHeight() + ")";
        }
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        float x = shown.exactCenterX() - rootAt[0], y = shown.exactCenterY() - rootAt[1];
        if (view.isClickable() || view.isLongClickable()) {
            View taker = taker(root, x, y);
            if (taker != null && taker != view && !within(taker, view)) return "a touch at its middle reaches " + name(taker) + " " + taker.getClass().getSimpleName();
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null && !shapeBehind(view)) return "no picture";
            if (view instanceof TextView && !(view instanceof android.widget.EditText) && ((TextView) view).getText().length() == 0
                    && view.getBackground() == null && !hasCompoundPicture((TextView) view)) return "no word";
        } else {
            View top = topmost(root, x, y);
            if (top != null && top != view && !within(view, top) && !within(top, view)) return "covered by " + name(top) + " " + top.getClass().getSimpleName();
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int text = ((TextView) view).getCurrentTextColor();
            Integer behind = background(view);
            if (behind != null && text >>> 24 != 0 && contrast(text, behind) < 1.5) return "text in the colour of its background";
        }
        return null;
    }

    /** True when a view drawn just before it in its parent (a placeholder picture) shows at its middle. */
    private static boolean shapeBehind(View view) {
        if (!(view.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        for (int i = parent.indexOfChild(view) - 1; i >= 0; i--) {
            View behind = parent.getChildAt(i);
            if (contains(behind, x, y) && (behind.getBackground() != null || behind instanceof ImageView && ((ImageView) behind).getDrawable() != null)) return true;
        }
        return false;
    }

    private static boolean hasCompoundPicture(TextView view) {
        for (android.graphics.drawable.Drawable d : view.getCompoundDrawablesRelative()) if (d != null) return true;
        for (android.graphics.drawable.Drawable d : view.getCompoundDrawables()) if (d != null) return true;
        return false;
    }

    /** True when inner is outer or lies inside it. */
    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == outer) return true;
        return false;
    }

    /** The colour of the nearest plain background behind the view (its own, then its parents'), null when a picture or none. */
    private static Integer background(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable d = v.getBackground();
            if (d == null) continue;
            // A tinted background (a Material or AppCompat button) shows its tint.
            android.content.res.ColorStateList tint = v.getBackgroundTintList();
            if (tint == null && v instanceof androidx.core.view.TintableBackgroundView) tint = ((androidx.core.view.TintableBackgroundView) v).getSupportBackgroundTintList();
            Integer color = tint != null ? (Integer) tint.getColorForState(v.getDrawableState(), tint.getDefaultColor()) : fill(d, v.getDrawableState());
            if (color == null) return null;
            if (color >>> 24 == 255) return color;
            if (color >>> 24 != 0) return null;
        }
        return null;
    }

    /** The plain colour a background fills with (its top opaque layer's), 0 when see-through, null when a picture. */
    private static Integer fill(android.graphics.drawable.Drawable d, int[] state) {
        android.content.res.ColorStateList fill;
        if (d instanceof android.graphics.drawable.ColorDrawable) fill = android.content.res.ColorStateList.valueOf(((android.graphics.drawable.ColorDrawable) d).getColor());
        else if (d instanceof android.graphics.drawable.GradientDrawable) fill = ((android.graphics.drawable.GradientDrawable) d).getColor();
        else if (d instanceof com.google.android.material.shape.MaterialShapeDrawable) fill = ((com.google.android.material.shape.MaterialShapeDrawable) d).getFillColor();
        else if (d instanceof android.graphics.drawable.DrawableWrapper) return fill(((android.graphics.drawable.DrawableWrapper) d).getDrawable(), state);
        else if (d instanceof android.graphics.drawable.LayerDrawable) {
            android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) d;
            for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
                if (layers.getId(i) == android.R.id.mask) continue;
                Integer color = fill(layers.getDrawable(i), state);
                if (color == null || color >>> 24 != 0) return color;
            }
            return 0;
        } else return null;
        return fill == null ? 0 : fill.getColorForState(state, fill.getDefaultColor());
    }

    /** The contrast of two colours as the web's accessibility rules count it (1: the same, 21: black on white). */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {(color >> 16 & 255) / 255.0, (color >> 8 & 255) / 255.0, (color & 255) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The children a touch or a drawing meets, front first (higher Z, then later in drawing order). */
    private static java.util.List<View> frontFirst(ViewGroup group) {
        java.util.List<View> children = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        java.util.Collections.reverse(children);
        children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
        return children;
    }

    private static boolean contains(View child, float x, float y) {
        return child.getVisibility() == View.VISIBLE && x >= child.getLeft() + child.getTranslationX() && x < child.getRight() + child.getTranslationX()
                && y >= child.getTop() + child.getTranslationY() && y < child.getBottom() + child.getTranslationY();
    }

    /** The view that a finger's touch down at x,y (in the view's own coordinates) goes to, as ViewGroup dispatches it. */
    private static View taker(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float cx = x + group.getScrollX(), cy = y + group.getScrollY();
            for (View child : frontFirst(group)) {
                if (!contains(child, cx, cy)) continue;
                View found = taker(child, cx - child.getLeft() - child.getTranslationX(), cy - child.getTop() - child.getTranslationY());
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || hasTouchListener(view) ? view : null;
    }

    private static boolean hasTouchListener(View view) {
        return org.robolectric.Shadows.shadowOf(view).getOnTouchListener() != null;
    }

    /** The front view drawn at x,y: a leaf, or a group with a background of its own. */
    private static View topmost(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float cx = x + group.getScrollX(), cy = y + group.getScrollY();
            for (View child : frontFirst(group)) {
                if (!contains(child, cx, cy)) continue;
                View found = topmost(child, cx - child.getLeft() - child.getTranslationX(), cy - child.getTop() - child.getTranslationY());
                if (found != null) return found;
            }
            return group.getBackground() != null ? group : null;
        }
        // A leaf that draws nothing (an empty text or picture, a bare view, a constraint helper such as a Layer) hides nothing.
        if (view.getBackground() != null) return view;
        if (view instanceof androidx.constraintlayout.widget.ConstraintHelper || view instanceof androidx.constraintlayout.widget.Guideline) return null;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 ? view : null;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null ? view : null;
        return view.getClass() == View.class ? null : view;
    }

    /** A picture of the window, as its views draw (with native graphics). */
    static void picture(View root, java.io.File file) throws java.io.IOException {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

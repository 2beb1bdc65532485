/*
 * Inflates one of two dialog layouts, each with four options, and binds their option views into
 * one class: variant 0 for the library options dialog and variant 1 for the user role dialog. Each
 * factory inflates its layout without a parent, then looks up every required child in a fixed
 * order while tracking the id it is seeking. The first child found missing aborts with an
 * exception that names it. Only the root and the four option TextViews are kept, and the getters
 * at the end read those four slots by position whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class DialogOptionsBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;

    /**
     * The constructor checks nothing and stores its arguments as given. The factories below pass
     * views they have already found non-null, with variant 0 or 1.
     */
    public DialogOptionsBinding(ConstraintLayout rootView, TextView firstOption, TextView secondOption,
            TextView thirdOption, TextView fourthOption, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    public static DialogOptionsBinding inflateLibraryMoreOptions(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's root
        // unattached. The layout_* attributes on that root are not applied, and the caller must
        // place the view, for example as a dialog's content.
        View view = inflater.inflate(R.layout.dialog_library_more_options, null, false);
        // i always holds the id currently being looked up, so the code after the nested ifs can
        // name the failed view. For example, if btn_edit is absent, i is R.id.btn_edit when
        // control falls out, and the message ends with that id's resource name.
        int i = R.id.btn_delete;
        TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, R.id.btn_delete);
        if (btnDelete != null) {
            i = R.id.btn_download;
            TextView btnDownload = (TextView) ViewBindings.findChildViewById(view, R.id.btn_download);
            if (btnDownload != null) {
                i = R.id.btn_edit;
                TextView btnEdit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_edit);
                if (btnEdit != null) {
                    i = R.id.btn_share;
                    TextView btnShare = (TextView) ViewBindings.findChildViewById(view, R.id.btn_share);
                    if (btnShare != null) {
                        // The cast assumes the layout's root is a ConstraintLayout. Any other root
                        // type throws ClassCastException here instead of the missing-view
                        // exception.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        i = R.id.title;
                        // The title and the five underline views must all exist for the factory to
                        // succeed, yet none of them is stored in the binding. They are checked
                        // only for presence.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                            i = R.id.view_underline1;
                            if (ViewBindings.findChildViewById(view, R.id.view_underline1) != null) {
                                i = R.id.view_underline2;
                                if (ViewBindings.findChildViewById(view, R.id.view_underline2) != null) {
                                    i = R.id.view_underline3;
                                    if (ViewBindings.findChildViewById(view, R.id.view_underline3) != null) {
                                        i = R.id.view_underline4;
                                        if (ViewBindings.findChildViewById(view, R.id.view_underline4) != null) {
                                            i = R.id.view_underline5;
                                            if (ViewBindings.findChildViewById(view, R.id.view_underline5) != null) {
                                                // The buttons are passed in the order delete,
                                                // download, edit, share, which is the slot order the
                                                // getters below rely on.
                                                return new DialogOptionsBinding(rootLayout, btnDelete, btnDownload, btnEdit, btnShare, 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed. getResourceName turns the id left in i into its
        // package:type/entry form, and it throws Resources.NotFoundException if no resource has
        // that id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Follows the same lookup order as the library factory above: four options, then the title,
     * then five underlines.
     */
    public static DialogOptionsBinding inflateUserRole(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_user_role, null, false);
        int i = R.id.admin;
        TextView admin = (TextView) ViewBindings.findChildViewById(view, R.id.admin);
        if (admin != null) {
            i = R.id.coach;
            TextView coach = (TextView) ViewBindings.findChildViewById(view, R.id.coach);
            if (coach != null) {
                i = R.id.parent;
                TextView parent = (TextView) ViewBindings.findChildViewById(view, R.id.parent);
                if (parent != null) {
                    i = R.id.player;
                    TextView player = (TextView) ViewBindings.findChildViewById(view, R.id.player);
                    if (player != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        i = R.id.title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                            i = R.id.view_underline1;
                            if (ViewBindings.findChildViewById(view, R.id.view_underline1) != null) {
                                i = R.id.view_underline2;
                                if (ViewBindings.findChildViewById(view, R.id.view_underline2) != null) {
                                    i = R.id.view_underline3;
                                    if (ViewBindings.findChildViewById(view, R.id.view_underline3) != null) {
                                        i = R.id.view_underline4;
                                        if (ViewBindings.findChildViewById(view, R.id.view_underline4) != null) {
                                            i = R.id.view_underline5;
                                            if (ViewBindings.findChildViewById(view, R.id.view_underline5) != null) {
                                                // The role views fill the option slots in the order
                                                // admin, coach, parent, player, and the binding is
                                                // tagged variant 1.
                                                return new DialogOptionsBinding(rootLayout, admin, coach, parent, player, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // Variant 0 options under their button names (btn_delete, btn_download, btn_edit, btn_share).
    public TextView getDeleteButton() { return firstOption; }
    /**
     * These getters read slots, not names. On a variant 1 binding, getDeleteButton returns admin,
     * getDownloadButton coach, getEditButton parent and getShareButton player.
     */
    public TextView getDownloadButton() { return secondOption; }
    public TextView getEditButton() { return thirdOption; }
    public TextView getShareButton() { return fourthOption; }
}

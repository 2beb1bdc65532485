/*
 * Inflates a statistics report layout, checks that each required child view exists, and shows or
 * removes that layout as an overlay inside a caller-supplied ConstraintLayout. The constructor
 * does all the setup: it looks up every view in a fixed order, builds the binding from them,
 * prepares wrap-content layout params, routes close-button clicks to hide() and root touches to a
 * TouchRouter. After that, show() and hide() add and remove the same root view, keep the visible
 * flag in step with whether it is attached, and report each change to an optional
 * VisibilityListener. show() may be called repeatedly because it first runs hide().
 */
package app.overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogStatTennisReportBinding;
import app.touch.TouchRouter;
import com.garlato.snipbackai.R;
import app.listeners.ProgressListener;
import app.listener.VisibilityListener;

/**
 * Owns one inflated report view for its whole life; the same root is attached and detached by
 * show() and hide() rather than re-inflated, so text set on the bound views stays between
 * showings.
 */
public final class TennisStatOverlay {
    /**
     * Container the overlay root is added to in show() and removed from in hide(); its id is also
     * the target of the constraints set in show(), and its own layout params seed the overlay's
     * params in the constructor.
     */
    public final ConstraintLayout parentLayout;
    /**
     * Holds the inflated root plus the views handed to its constructor; assigned only on the
     * constructor's success path, since every other path ends in the throw.
     */
    public final DialogStatTennisReportBinding binding;
    /**
     * Set to true once the binding has been built; public and non-final, so code outside this
     * class can read or change it.
     */
    public boolean bound;
    /**
     * Activity passed to the constructor, kept as a plain Activity; the constructor itself needs a
     * FragmentActivity argument.
     */
    public final Activity activity;
    /**
     * Listener supplied by the caller and stored as given; nothing in this class calls it.
     */
    public final ProgressListener progressListener;
    /**
     * Optional callback told about visibility changes; the constructor never sets it, so it stays
     * null until assigned from outside, and hide() and show() skip notification while it is null.
     */
    public VisibilityListener visibilityListener;

    /**
     * Built once in the constructor and passed to addView on every show(), so each showing uses
     * the same wrap-content width and height.
     */
    public final ConstraintLayout.LayoutParams layoutParams;

    /**
     * Public, non-final and never assigned in this class, so it holds zero unless other code
     * writes it.
     */
    public int dragOffset;

    /**
     * Like touchDownY and touchSlop, a public int that this class never assigns, so it starts at
     * zero.
     */
    public int touchDownX;
    public int touchDownY;
    public int touchSlop;

    /**
     * True only between a show() and the next hide(); hide() uses it to decide whether the root is
     * attached and must be removed, so it must not be set by hand without adding or removing the
     * view to match.
     */
    public boolean visible;

    /**
     * Needs a FragmentActivity for inflation and a parent ConstraintLayout that will host the
     * overlay; throws NullPointerException naming the first layout view it cannot find, so a
     * broken layout fails at construction rather than later in show().
     */
    public TennisStatOverlay(final FragmentActivity activity,
                             final ConstraintLayout parentLayout,
                             final ProgressListener progressListener) {
        // The three assignments below happen before inflation, so these fields are set even when
        // the constructor later throws.
        super();
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.progressListener = progressListener;

        // Inflate the layout and check that every required view is present
        View inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_stat_tennis_report, null, false);
        // Holds the resource id of the view most recently looked up; when a lookup returns null
        // the nested ifs fall straight through to the throw, which reads this variable to name the
        // missing view.
        int id;
        // Lookups run in a fixed order (away views, bar, buttons, container, home views, labels,
        // scroll view), and only the first missing one is reported; fixing it may reveal the next
        // missing view on the following run.
        id = R.id.away_1_st_serve;
        // ViewBindings.findChildViewById searches the children of inflaterView and their
        // descendants, not the inflated root itself, and returns null when nothing has this id.
        TextView away_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
        // Each null check guards the rest of the chain; if away_1_st_serve is absent, id still
        // holds R.id.away_1_st_serve and the throw reports that name.
        if (away_1_st_serve != null) {
            id = R.id.away_2_nd_serve;
            TextView away_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
            if (away_2_nd_serve != null) {
                id = R.id.away_ace;
                TextView away_ace = ViewBindings.findChildViewById(inflaterView, id);
                if (away_ace != null) {
                    id = R.id.away_b_p_c;
                    TextView away_b_p_c = ViewBindings.findChildViewById(inflaterView, id);
                    if (away_b_p_c != null) {
                        id = R.id.away_d_f;
                        TextView away_d_f = ViewBindings.findChildViewById(inflaterView, id);
                        if (away_d_f != null) {
                            id = R.id.away_f_e;
                            TextView away_f_e = ViewBindings.findChildViewById(inflaterView, id);
                            if (away_f_e != null) {
                                id = R.id.away_label;
                                TextView away_label = ViewBindings.findChildViewById(inflaterView, id);
                                if (away_label != null) {
                                    id = R.id.away_n_a;
                                    TextView away_n_a = ViewBindings.findChildViewById(inflaterView, id);
                                    if (away_n_a != null) {
                                        id = R.id.away_r_e;
                                        TextView away_r_e = ViewBindings.findChildViewById(inflaterView, id);
                                        if (away_r_e != null) {
                                            id = R.id.away_rpw;
                                            TextView away_rpw = ViewBindings.findChildViewById(inflaterView, id);
                                            if (away_rpw != null) {
                                                id = R.id.away_t_p_w;
                                                TextView away_t_p_w = ViewBindings.findChildViewById(inflaterView, id);
                                                if (away_t_p_w != null) {
                                                    id = R.id.away_u_e;
                                                    TextView away_u_e = ViewBindings.findChildViewById(inflaterView, id);
                                                    if (away_u_e != null) {
                                                        id = R.id.away_win_pc_1_st_serve;
                                                        TextView away_win_pc_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                        if (away_win_pc_1_st_serve != null) {
                                                            id = R.id.away_win_pc_2_nd_serve;
                                                            TextView away_win_pc_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                            if (away_win_pc_2_nd_serve != null) {
                                                                id = R.id.away_winners;
                                                                TextView away_winners = ViewBindings.findChildViewById(inflaterView, id);
                                                                if (away_winners != null) {
                                                                    // Looked up as a plain View, so any view type with
                                                                    // this id satisfies the check.
                                                                    id = R.id.black_bar;
                                                                    View black_bar = ViewBindings.findChildViewById(inflaterView, id);
                                                                    if (black_bar != null) {
                                                                        // Besides being passed to the binding, this view
                                                                        // receives the click listener that calls hide()
                                                                        // further down.
                                                                        id = R.id.close_btn;
                                                                        ImageView close_btn = ViewBindings.findChildViewById(inflaterView, id);
                                                                        if (close_btn != null) {
                                                                            // Required like the other views; it reaches the
                                                                            // binding as one of its arguments, and no listener
                                                                            // is attached to it here.
                                                                            id = R.id.dakstatpdf_btn;
                                                                            ImageView dakstatpdf_btn = ViewBindings.findChildViewById(inflaterView, id);
                                                                            if (dakstatpdf_btn != null) {
                                                                                // Only its presence is checked here; the constructor
                                                                                // requires it to exist with this id but does nothing
                                                                                // else with it.
                                                                                id = R.id.data_container;
                                                                                ConstraintLayout data_container = ViewBindings.findChildViewById(inflaterView, id);
                                                                                if (data_container != null) {
                                                                                    // The home_* lookups mirror the away_* ones, so the
                                                                                    // layout must hold both sides or construction fails.
                                                                                    id = R.id.home_1_st_serve;
                                                                                    TextView home_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                    if (home_1_st_serve != null) {
                                                                                        id = R.id.home_2_nd_serve;
                                                                                        TextView home_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                        if (home_2_nd_serve != null) {
                                                                                            id = R.id.home_ace;
                                                                                            TextView home_ace = ViewBindings.findChildViewById(inflaterView, id);
                                                                                            if (home_ace != null) {
                                                                                                id = R.id.home_b_p_c;
                                                                                                TextView home_b_p_c = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                if (home_b_p_c != null) {
                                                                                                    id = R.id.home_d_f;
                                                                                                    TextView home_d_f = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                    if (home_d_f != null) {
                                                                                                        id = R.id.home_f_e;
                                                                                                        TextView home_f_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                        if (home_f_e != null) {
                                                                                                            id = R.id.home_label;
                                                                                                            TextView home_label = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                            if (home_label != null) {
                                                                                                                id = R.id.home_n_a;
                                                                                                                TextView home_n_a = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                if (home_n_a != null) {
                                                                                                                    id = R.id.home_r_e;
                                                                                                                    TextView home_r_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                    if (home_r_e != null) {
                                                                                                                        id = R.id.home_rpw;
                                                                                                                        TextView home_rpw = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                        if (home_rpw != null) {
                                                                                                                            id = R.id.home_t_p_w;
                                                                                                                            TextView home_t_p_w = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                            if (home_t_p_w != null) {
                                                                                                                                id = R.id.home_u_e;
                                                                                                                                TextView home_u_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                if (home_u_e != null) {
                                                                                                                                    id = R.id.home_win_pc_1_st_serve;
                                                                                                                                    TextView home_win_pc_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                    if (home_win_pc_1_st_serve != null) {
                                                                                                                                        id = R.id.home_win_pc_2_nd_serve;
                                                                                                                                        TextView home_win_pc_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                        if (home_win_pc_2_nd_serve != null) {
                                                                                                                                            id = R.id.home_winners;
                                                                                                                                            TextView home_winners = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                            if (home_winners != null) {
                                                                                                                                                // The label_* views are checked for presence the
                                                                                                                                                // same way; a layout missing any of them makes the
                                                                                                                                                // constructor throw before the binding is created.
                                                                                                                                                id = R.id.label_1_st_serve;
                                                                                                                                                TextView label_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                if (label_1_st_serve != null) {
                                                                                                                                                    id = R.id.label_2_nd_serve;
                                                                                                                                                    TextView label_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                    if (label_2_nd_serve != null) {
                                                                                                                                                        id = R.id.label_ace;
                                                                                                                                                        TextView label_ace = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                        if (label_ace != null) {
                                                                                                                                                            id = R.id.label_b_p_c;
                                                                                                                                                            TextView label_b_p_c = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                            if (label_b_p_c != null) {
                                                                                                                                                                id = R.id.label_d_f;
                                                                                                                                                                TextView label_d_f = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                if (label_d_f != null) {
                                                                                                                                                                    id = R.id.label_f_e;
                                                                                                                                                                    TextView label_f_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                    if (label_f_e != null) {
                                                                                                                                                                        id = R.id.label_n_a;
                                                                                                                                                                        TextView label_n_a = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                        if (label_n_a != null) {
                                                                                                                                                                            id = R.id.label_r_e;
                                                                                                                                                                            TextView label_r_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                            if (label_r_e != null) {
                                                                                                                                                                                id = R.id.label_rpw;
                                                                                                                                                                                TextView label_rpw = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                if (label_rpw != null) {
                                                                                                                                                                                    id = R.id.label_t_p_w;
                                                                                                                                                                                    TextView label_t_p_w = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                    if (label_t_p_w != null) {
                                                                                                                                                                                        // Checked between label_t_p_w and label_u_e, so if
                                                                                                                                                                                        // both are missing the reported name is
                                                                                                                                                                                        // label_team_name's.
                                                                                                                                                                                        id = R.id.label_team_name;
                                                                                                                                                                                        TextView label_team_name = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                        if (label_team_name != null) {
                                                                                                                                                                                            id = R.id.label_u_e;
                                                                                                                                                                                            TextView label_u_e = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                            if (label_u_e != null) {
                                                                                                                                                                                                id = R.id.label_win_pc_1_st_serve;
                                                                                                                                                                                                TextView label_win_pc_1_st_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                                if (label_win_pc_1_st_serve != null) {
                                                                                                                                                                                                    id = R.id.label_win_pc_2_nd_serve;
                                                                                                                                                                                                    TextView label_win_pc_2_nd_serve = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                                    if (label_win_pc_2_nd_serve != null) {
                                                                                                                                                                                                        id = R.id.label_winners;
                                                                                                                                                                                                        TextView label_winners = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                                        if (label_winners != null) {
                                                                                                                                                                                                            // Last ImageView in the chain; if it is missing,
                                                                                                                                                                                                            // every earlier lookup has already succeeded, so the
                                                                                                                                                                                                            // message names this id.
                                                                                                                                                                                                            id = R.id.pdf_btn;
                                                                                                                                                                                                            ImageView pdf_btn = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                                            if (pdf_btn != null) {
                                                                                                                                                                                                                // Final lookup: reaching the body of the next if
                                                                                                                                                                                                                // means every required view was found.
                                                                                                                                                                                                                id = R.id.scroll_view;
                                                                                                                                                                                                                HorizontalScrollView scroll_view = ViewBindings.findChildViewById(inflaterView, id);
                                                                                                                                                                                                                if (scroll_view != null) {
                                                                                                                                                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                                                                                                                                                    // the layout's top-level element must be a
                                                                                                                                                                                                                    // ConstraintLayout or the cast throws
                                                                                                                                                                                                                    // ClassCastException; the arguments must follow the
                                                                                                                                                                                                                    // binding constructor's parameter order exactly,
                                                                                                                                                                                                                    // since many share the TextView type and a swap
                                                                                                                                                                                                                    // would still compile.
                                                                                                                                                                                                                    binding = new DialogStatTennisReportBinding((ConstraintLayout) inflaterView,
                                                                                                                                                                                                                            away_1_st_serve, away_2_nd_serve, away_ace, away_b_p_c,
                                                                                                                                                                                                                            away_d_f, away_f_e, away_label, away_n_a, away_r_e,
                                                                                                                                                                                                                            away_rpw, away_t_p_w, away_u_e, away_win_pc_1_st_serve,
                                                                                                                                                                                                                            away_win_pc_2_nd_serve, away_winners, close_btn,
                                                                                                                                                                                                                            dakstatpdf_btn, home_1_st_serve, home_2_nd_serve,
                                                                                                                                                                                                                            home_ace, home_b_p_c, home_d_f, home_f_e, home_label,
                                                                                                                                                                                                                            home_n_a, home_r_e, home_rpw, home_t_p_w, home_u_e,
                                                                                                                                                                                                                            home_win_pc_1_st_serve, home_win_pc_2_nd_serve,
                                                                                                                                                                                                                            home_winners, pdf_btn);
                                                                                                                                                                                                                    // Marks the binding as ready; this line runs only
                                                                                                                                                                                                                    // when all lookups above succeeded.
                                                                                                                                                                                                                    bound = true;

                                                                                                                                                                                                                    // Starts from a copy of the parent's layout params
                                                                                                                                                                                                                    // so the result is a ConstraintLayout.LayoutParams,
                                                                                                                                                                                                                    // which addView in show() needs for the constraints
                                                                                                                                                                                                                    // applied there.
                                                                                                                                                                                                                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(parentLayout.getLayoutParams());
                                                                                                                                                                                                                    // Width and height are replaced with WRAP_CONTENT so
                                                                                                                                                                                                                    // the overlay takes the size of its content instead
                                                                                                                                                                                                                    // of whatever size the parent itself was given.
                                                                                                                                                                                                                    lp.width = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT;
                                                                                                                                                                                                                    lp.height = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT;
                                                                                                                                                                                                                    // Stored in the final field; because the throw
                                                                                                                                                                                                                    // follows the nested ifs, final fields are only
                                                                                                                                                                                                                    // definitely assigned on this path, which is why the
                                                                                                                                                                                                                    // constructor must end with return or throw.
                                                                                                                                                                                                                    layoutParams = lp;

                                                                                                                                                                                                                    // Set the click listener for the close button
                                                                                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) binding.rootView;
                                                                                                                                                                                                                    // Receives this overlay and the value 14; every
                                                                                                                                                                                                                    // touch on the root below is passed to it.
                                                                                                                                                                                                                    TouchRouter touchListener =
                                                                                                                                                                                                                            new TouchRouter(this, 14);
                                                                                                                                                                                                                    // The lambda calls hide(), which does nothing if the
                                                                                                                                                                                                                    // overlay is not currently shown, so repeated taps
                                                                                                                                                                                                                    // are harmless.
                                                                                                                                                                                                                    close_btn.setOnClickListener(v -> hide());
                                                                                                                                                                                                                    // Touch listener on the root view
                                                                                                                                                                                                                    root.setOnTouchListener(touchListener);
                                                                                                                                                                                                                    // Leaves the constructor so the throw below runs
                                                                                                                                                                                                                    // only when some lookup returned null.
                                                                                                                                                                                                                    return;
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
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into
        // "package:type/entry" form, so a missing close button gives a message ending in
        // "id/close_btn".
        throw new NullPointerException("Missing required view with ID: ".concat(inflaterView.getResources().getResourceName(id)));
    }

    /**
     * Detaches the overlay from the parent and reports false to the listener; calls while not
     * visible change nothing and send no notification.
     */
    public final void hide() {
        // Guards removeView and the callback, so the listener hears about a hide only when the
        // overlay was actually attached.
        if (visible) {
            ConstraintLayout root = (ConstraintLayout) binding.rootView;
            // Removes the same root instance that show() added, leaving the binding intact for the
            // next show().
            parentLayout.removeView(root);
            // Cleared before the callback so a listener that checks the visible field sees the new
            // state.
            visible = false;
            // Reads the field once into a local so the null check and the call below use the same
            // reference.
            VisibilityListener visibilityListener =
                    this.visibilityListener;
            if (visibilityListener != null) {
                // Always passes false here, since this branch only runs when the overlay has just
                // been removed.
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Attaches the overlay root to the parent, pins it to the parent's top and both horizontal
     * edges, and reports true to the listener; if it was already visible the listener first
     * receives false from hide(), then true.
     */
    public final void show() {
        // Detaching first prevents adding a view that already has a parent, which addView rejects
        // with an exception; it also makes repeated show() calls reattach the same root instead of
        // stacking copies.
        hide();
        // Set before the view is attached; the value later handed to the listener is read from
        // this field.
        visible = true;
        // Add the view to the parent
        binding.rootView.setId(View.generateViewId());
        ConstraintLayout root = (ConstraintLayout) binding.rootView;
        // Local copies of the fields; the same LayoutParams object built in the constructor is
        // reused on each show.
        ConstraintLayout.LayoutParams layoutParams = this.layoutParams;
        ConstraintLayout parentLayout = this.parentLayout;
        // Attaches the root using the wrap-content params, so its size comes from its content, not
        // from the parent's size.
        parentLayout.addView(root, layoutParams);

        // Pin the view to the parent's top, start and end
        ConstraintSet constraintSet = new ConstraintSet();
        // ConstraintSet.clone snapshots every child of the parent, including the root just added,
        // and it requires each child to carry an id; this is why the generated id must be set
        // before this line.
        constraintSet.clone(parentLayout);
        // Constraint targets use the parent's own id; with only top, start and end connected and
        // no bottom constraint, the overlay sits at the top edge at its wrapped height.
        constraintSet.connect(binding.rootView.getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(binding.rootView.getId(), ConstraintSet.START, parentLayout.getId(), ConstraintSet.START, 0);
        // With both start and end tied to the parent and a wrap-content width, ConstraintLayout
        // centres the overlay horizontally using its default bias.
        constraintSet.connect(binding.rootView.getId(), ConstraintSet.END, parentLayout.getId(), ConstraintSet.END, 0);
        // Writes the cloned set, now with the three new connections, back onto all children of the
        // parent.
        constraintSet.applyTo(parentLayout);

        // Same single-read pattern as in hide(): the field is copied once and the copy is checked
        // and called.
        VisibilityListener visibilityListener =
                this.visibilityListener;
        if (visibilityListener != null) {
            // Passes the visible field, which is true at this point, so a listener observing a
            // show followed by a hide sees true and then false.
            visibilityListener.onVisibilityChanged(visible);
        }
    }
}

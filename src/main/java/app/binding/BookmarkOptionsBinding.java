package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_bookmark_options, built view by view by DialogHelper.
 */
public final class BookmarkOptionsBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.RadioButton ownPrivate;
    public final android.widget.RadioButton team;
    public final android.widget.RadioButton players;
    public final android.widget.RadioButton teams;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView pointer;
    public final android.widget.RadioGroup shareOptions;
    public final android.widget.TextView title;
    public final android.view.View underLineView1;

    public BookmarkOptionsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.RadioButton ownPrivate, android.widget.RadioButton team, android.widget.RadioButton players, android.widget.RadioButton teams, androidx.cardview.widget.CardView cardView, android.widget.ImageView pointer, android.widget.RadioGroup shareOptions, android.widget.TextView title, android.view.View underLineView1) {
        this.rootView = rootView;
        this.ownPrivate = ownPrivate;
        this.team = team;
        this.players = players;
        this.teams = teams;
        this.cardView = cardView;
        this.pointer = pointer;
        this.shareOptions = shareOptions;
        this.title = title;
        this.underLineView1 = underLineView1;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bookmark_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static BookmarkOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_Both;
      android.widget.RadioButton ownPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ownPrivate == null) {
        break missingId;
      }

      id = R.id.btn_myself;
      android.widget.RadioButton team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.btn_players;
      android.widget.RadioButton players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.btn_teams;
      android.widget.RadioButton teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.cardView;
      androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pointer;
      android.widget.ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.share_options;
      android.widget.RadioGroup shareOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareOptions == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_underline1;
      android.view.View underLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (underLineView1 == null) {
        break missingId;
      }

      return new BookmarkOptionsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ownPrivate, team, players, teams, cardView, pointer, shareOptions, title, underLineView1);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

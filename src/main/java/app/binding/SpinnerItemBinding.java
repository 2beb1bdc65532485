/*
 * Binds a spinner row whose root is a ConstraintLayout holding a CheckedTextView. inflate builds
 * the row and passes it to bind; bind and bindSecondary run the same checks and differ only in the
 * variant they record.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class SpinnerItemBinding implements ViewBinding {
  // 0 when created by bind, 1 when created by bindSecondary
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView txtItemname;

  public SpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView txtItemname, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.txtItemname = txtItemname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller decides
    // where the returned root is attached.
    return bind(inflater.inflate(R.layout.dashboard_spinneritem, parent, false));
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_btn is checked first, so a row lacking both ids reports edit_btn.
      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }
      // The cast runs between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before txt_itemname is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.txt_itemname;
      CheckedTextView txtItemname = ViewBindings.findChildViewById(rootView, id);
      if (txtItemname == null) {
        break missingId;
      }

      return new SpinnerItemBinding(layout, txtItemname, 0);
    }
    // id still holds the id whose lookup failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpinnerItemBinding bindSecondary(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.txt_itemname;
      CheckedTextView txtItemname = ViewBindings.findChildViewById(rootView, id);
      if (txtItemname == null) {
        break missingId;
      }

      // Same path as bind; only the variant value, 1, differs.
      return new SpinnerItemBinding(layout, txtItemname, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout dialogue_duplicate_team (the duplicate-team dialog of GamesTeamsFragment), as
 * GamesTeamsFragment looks them up; DialogActionListener kind 0 reads edtTeamName.
 */
public final class DialogueDuplicateTeamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final EditText edtTeamName;
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final TextView txtLabel;
    @NonNull
    public final View verticalLine;

    public DialogueDuplicateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnCreate, @NonNull EditText edtTeamName, @NonNull View horizontalLine,
            @NonNull TextView txtLabel, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
        this.edtTeamName = edtTeamName;
        this.horizontalLine = horizontalLine;
        this.txtLabel = txtLabel;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

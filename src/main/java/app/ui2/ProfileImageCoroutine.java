package app.ui2;

import android.net.Uri;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Coroutine that shows the chosen image uri in the profile image view of the update-profile
 * binding.
 */
public final class ProfileImageCoroutine extends f8.h_2 implements m8.p_2 {

    public final UsersFragment fragment;

    public final Uri uri;

    public ProfileImageCoroutine(UsersFragment fragment, Uri uri, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        return new ProfileImageCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProfileImageCoroutine coroutine = (ProfileImageCoroutine) create(scope, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        // The body's result is discarded; invoke always returns the unit value.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * No suspension happens; the image is set in one step.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ((ShapeableImageView) this.fragment.updateUserProfileBinding.profileImage).setImageURI(this.uri);
        return z7.j_2.a;
    }
}

/*
 * Suspend lambda that sets the profile image on the update-user screen to the given Uri. create
 * copies the fragment and Uri into a fresh instance, and invoke runs its body at once and returns
 * Unit. Because the body touches a view, whoever launches it has to run it on the main thread.
 */
package app.ui2;

import android.net.Uri;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UsersFragment fragment;

    public final Uri uri;

    public ProfileImageCoroutine(UsersFragment fragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ProfileImageCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension point, so this call finishes the image update before
        // returning.
        ProfileImageCoroutine coroutine = (ProfileImageCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ((ShapeableImageView) this.fragment.updateUserProfileBinding.userProfileImage).setImageURI(this.uri);
        return kotlin.Unit.INSTANCE;
    }
}
